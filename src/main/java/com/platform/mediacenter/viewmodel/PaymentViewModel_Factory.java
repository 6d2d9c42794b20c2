/*
 * Builds PaymentViewModel instances for Dagger from providers of a payment repository, a
 * subscription repository and an Android Context. It resolves all three on each get and passes
 * them to the constructor in that order.
 */
package com.platform.mediacenter.viewmodel;

import android.content.Context;

import com.platform.mediacenter.data.repository.SubscriptionRepository;
import com.platform.mediacenter.data.repository.payment.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PaymentRepository> repositoryProvider;

  private final Provider<SubscriptionRepository> subRepositoryProvider;

  /**
   * The Context is injected in the same way as the repositories, and the provider's binding
   * decides which Context is returned.
   */
  private final Provider<Context> contextProvider;

  public PaymentViewModel_Factory(Provider<PaymentRepository> repositoryProvider,
      Provider<SubscriptionRepository> subRepositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subRepositoryProvider = subRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentViewModel get() {
    // The providers are called left to right, so if the payment repository provider throws, the
    // subscription and Context providers are not queried and no view model is built.
    return newInstance(repositoryProvider.get(), subRepositoryProvider.get(), contextProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<PaymentRepository> repositoryProvider,
      Provider<SubscriptionRepository> subRepositoryProvider,
      Provider<Context> contextProvider) {
    return new PaymentViewModel_Factory(repositoryProvider, subRepositoryProvider, contextProvider);
  }

  public static PaymentViewModel newInstance(PaymentRepository repository,
      SubscriptionRepository subRepository, Context context) {
    return new PaymentViewModel(repository, subRepository, context);
  }
}
