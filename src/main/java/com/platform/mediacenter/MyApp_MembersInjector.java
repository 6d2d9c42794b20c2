/*
 * Fills MyApp's paymentRepository and purchaseHistoryApi fields. injectMembers takes one instance
 * from each provider and passes it to the matching static setter. The setters can also be called
 * directly when an instance is already in hand.
 */
package com.platform.mediacenter;

import com.platform.mediacenter.data.api.PurchaseHistoryApi;
import com.platform.mediacenter.data.repository.payment.PaymentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PurchaseHistoryApi> purchaseHistoryApiProvider;

  public MyApp_MembersInjector(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PurchaseHistoryApi> purchaseHistoryApiProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.purchaseHistoryApiProvider = purchaseHistoryApiProvider;
  }

  public static MembersInjector<MyApp> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PurchaseHistoryApi> purchaseHistoryApiProvider) {
    return new MyApp_MembersInjector(paymentRepositoryProvider, purchaseHistoryApiProvider);
  }

  /**
   * Calls get() on each provider on every injection, so whether MyApp receives a shared instance
   * depends on how that binding is scoped. The payment repository is assigned before the purchase
   * history API.
   */
  @Override
  public void injectMembers(MyApp instance) {
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectPurchaseHistoryApi(instance, purchaseHistoryApiProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible to this package and must not be final.
   */
  public static void injectPaymentRepository(MyApp instance, PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectPurchaseHistoryApi(MyApp instance,
      PurchaseHistoryApi purchaseHistoryApi) {
    instance.purchaseHistoryApi = purchaseHistoryApi;
  }
}
