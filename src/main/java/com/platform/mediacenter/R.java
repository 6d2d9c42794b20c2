package com.platform.mediacenter;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black=0x7f060021;

    public static int colorPrimary=0x7f060041;

    public static int ic_launcher_background=0x7f06005f;

    public static int purple_200=0x7f060088;

    public static int purple_500=0x7f060089;

    public static int purple_700=0x7f06008a;

    public static int teal_200=0x7f060097;

    public static int teal_700=0x7f060098;

    public static int white=0x7f06009d;

    private color() {
    }
  }

  public static final class drawable {
    public static int audio_icon=0x7f080051;

    public static int baseline_local_phone_24=0x7f080052;

    public static int bazar=0x7f080053;

    public static int bg_gradient_ribbon=0x7f080054;

    public static int clock_01=0x7f080095;

    public static int comment=0x7f080096;

    public static int country=0x7f0800ac;

    public static int date=0x7f0800ad;

    public static int devices7=0x7f0800ae;

    public static int elements=0x7f0800af;

    public static int favorite_icon=0x7f0800ff;

    public static int fill_bookmark=0x7f080100;

    public static int fill_heart=0x7f080101;

    public static int fill_star=0x7f080102;

    public static int filter_icon=0x7f080103;

    public static int googleplay=0x7f080106;

    public static int group=0x7f080107;

    public static int header=0x7f080108;

    public static int history=0x7f080109;

    public static int ic_accepted=0x7f08010b;

    public static int ic_account_circle_black=0x7f08010c;

    public static int ic_aspect_ratio_black_24dp=0x7f08010d;

    public static int ic_baseline_update_24=0x7f080110;

    public static int ic_check_circle_blue=0x7f080117;

    public static int ic_copyright=0x7f080119;

    public static int ic_favorite=0x7f08011c;

    public static int ic_file_download_black_24dp=0x7f08011d;

    public static int ic_film_gray=0x7f08011e;

    public static int ic_forward_10_white=0x7f08011f;

    public static int ic_full=0x7f080120;

    public static int ic_home=0x7f080141;

    public static int ic_icons8_documents_80=0x7f080142;

    public static int ic_info_blue=0x7f080143;

    public static int ic_info_outline_black_24dp=0x7f080144;

    public static int ic_instagram=0x7f080145;

    public static int ic_launcher=0x7f080146;

    public static int ic_launcher_background=0x7f080147;

    public static int ic_launcher_foreground=0x7f080148;

    public static int ic_login_bg=0x7f080149;

    public static int ic_menu=0x7f080150;

    public static int ic_microphone=0x7f080151;

    public static int ic_notification=0x7f0801d5;

    public static int ic_notifications_black_24dp=0x7f0801d6;

    public static int ic_open_in_new_white=0x7f0801d7;

    public static int ic_oscars=0x7f0801d9;

    public static int ic_phone_book=0x7f0801da;

    public static int ic_receipt=0x7f0801db;

    public static int ic_replay_10_white=0x7f0801dc;

    public static int ic_search=0x7f0801dd;

    public static int ic_seasons_episodes=0x7f0801de;

    public static int ic_settings_white=0x7f0801df;

    public static int ic_share=0x7f0801e0;

    public static int ic_subscriptions_black_24dp=0x7f0801e1;

    public static int ic_subtitle=0x7f0801e2;

    public static int ic_telegram=0x7f0801e3;

    public static int ic_tune_vertical=0x7f0801e4;

    public static int ic_tv_series_gray=0x7f0801e5;

    public static int ic_volume_up_white=0x7f0801ef;

    public static int icon=0x7f0801f0;

    public static int icon_back=0x7f0801f1;

    public static int icon_devices=0x7f0801f3;

    public static int icon_done=0x7f0801f4;

    public static int icon_edite=0x7f0801f5;

    public static int icon_favorite=0x7f0801f6;

    public static int icon_home=0x7f0801f7;

    public static int icon_movie=0x7f0801f8;

    public static int icon_my_list=0x7f0801f9;

    public static int icon_right_arrow=0x7f0801fa;

    public static int icon_search=0x7f0801fb;

    public static int icon_shar=0x7f0801fc;

    public static int icon_share=0x7f0801fd;

    public static int icon_tv=0x7f0801fe;

    public static int icon_tv_series=0x7f0801ff;

    public static int icon_user=0x7f080200;

    public static int icon_users2=0x7f080201;

    public static int image=0x7f080202;

    public static int imdb=0x7f080203;

    public static int imdb_rate_logo=0x7f080204;

    public static int imdb_white=0x7f080205;

    public static int instagram=0x7f080206;

    public static int like_full=0x7f080207;

    public static int like_svgrepo_com=0x7f080208;

    public static int logo=0x7f080209;

    public static int logo_new=0x7f08020a;

    public static int mail_icon=0x7f08020b;

    public static int main_content=0x7f08020c;

    public static int menu=0x7f08020d;

    public static int namad=0x7f08022c;

    public static int network_error=0x7f08022d;

    public static int outline_calendar_today_24=0x7f08023b;

    public static int outline_filter_alt_24=0x7f08023c;

    public static int outline_folder_24=0x7f08023d;

    public static int outline_group_24=0x7f08023e;

    public static int outline_kid_star_24=0x7f08023f;

    public static int outline_lock_24=0x7f080240;

    public static int outline_movie_24=0x7f080241;

    public static int outline_outlined_flag_24=0x7f080242;

    public static int outline_person_24=0x7f080243;

    public static int outline_settings_24=0x7f080244;

    public static int person=0x7f080245;

    public static int person_card=0x7f080246;

    public static int play_button=0x7f080247;

    public static int rate_logo=0x7f080271;

    public static int samandehi=0x7f080272;

    public static int shopping=0x7f080273;

    public static int sibapp=0x7f080274;

    public static int signup_pic=0x7f080275;

    public static int soren=0x7f080276;

    public static int soren_logo_text=0x7f080277;

    public static int sort_icon=0x7f080278;

    public static int telegram=0x7f080279;

    public static int twitter=0x7f08027d;

    public static int user_rate_icon=0x7f08027e;

    public static int youtube=0x7f08027f;

    private drawable() {
    }
  }

  public static final class font {
    public static int iransans_medium=0x7f090000;

    public static int iranyekan=0x7f090001;

    public static int iranyekanbold=0x7f090002;

    public static int iranyekanmedium=0x7f090003;

    public static int ironclad=0x7f090004;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;

    public static int ic_launcher_foreground=0x7f0e0001;

    public static int ic_launcher_round=0x7f0e0002;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int loading3dots=0x7f100002;

    public static int loading3dotsdark=0x7f100003;

    public static int splashvideo=0x7f100004;

    public static int splashvideo2=0x7f100005;

    private raw() {
    }
  }

  public static final class string {
    public static int about_us=0x7f11001b;

    public static int about_us_content=0x7f11001c;

    public static int app_name=0x7f11001e;

    public static int audio=0x7f11001f;

    public static int blog=0x7f110020;

    public static int category=0x7f11005c;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f11005f;

    public static int com_google_firebase_crashlytics_version_control_info=0x7f110060;

    public static int continue_text=0x7f110073;

    public static int continue_watching=0x7f110074;

    public static int country=0x7f110075;

    public static int dark_mode=0x7f110076;

    public static int default_web_client_id=0x7f110079;

    public static int devices=0x7f11007a;

    public static int downloads=0x7f11007b;

    public static int email=0x7f11007d;

    public static int enter_email=0x7f11007e;

    public static int enter_email_phone=0x7f11007f;

    public static int exit=0x7f110080;

    public static int favorite=0x7f1100b6;

    public static int fcm_channel=0x7f1100b7;

    public static int featured_tv_channel=0x7f1100b9;

    public static int forget_pass=0x7f1100ba;

    public static int gcm_defaultSenderId=0x7f1100bb;

    public static int genre=0x7f1100bc;

    public static int google_api_key=0x7f1100bd;

    public static int google_app_id=0x7f1100be;

    public static int google_crash_reporting_api_key=0x7f1100bf;

    public static int google_storage_bucket=0x7f1100c0;

    public static int home=0x7f1100c1;

    public static int iranian=0x7f1100c5;

    public static int label=0x7f1100c6;

    public static int latest_movies=0x7f1100c7;

    public static int latest_tv_series=0x7f1100c8;

    public static int login_register=0x7f1100cd;

    public static int login_register_email=0x7f1100ce;

    public static int login_register_mobile=0x7f1100cf;

    public static int more=0x7f11010a;

    public static int movie=0x7f11010b;

    public static int my_account=0x7f11012e;

    public static int name=0x7f11012f;

    public static int notification=0x7f110132;

    public static int pass=0x7f110133;

    public static int plan_message=0x7f110134;

    public static int popular_stars=0x7f110135;

    public static int profile=0x7f110136;

    public static int project_id=0x7f110137;

    public static int register=0x7f11013a;

    public static int report_text=0x7f11013b;

    public static int save=0x7f11013c;

    public static int search=0x7f11013d;

    public static int series=0x7f110140;

    public static int settings=0x7f110141;

    public static int share_body=0x7f110142;

    public static int soren_description=0x7f110143;

    public static int soren_privacy_policy=0x7f110144;

    public static int subscription=0x7f110149;

    public static int subtitle=0x7f11014a;

    public static int terms_condition_text=0x7f11014e;

    public static int track_selection_title=0x7f110151;

    public static int tv=0x7f110152;

    public static int verify_code=0x7f110153;

    public static int video=0x7f110154;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_App_Main=0x7f12013b;

    public static int Theme_App_Starting=0x7f12013c;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules=0x7f140000;

    public static int data_extraction_rules=0x7f140001;

    public static int file_paths=0x7f140002;

    private xml() {
    }
  }
}
