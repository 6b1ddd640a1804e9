package com.telnelio.digitalplannerapp.feature.offer;

public final class R {
  private R() {}

  public static final class id {
    public static final int card_container = 2131296375;

    public static final int card_one_week = 2131296376;

    public static final int card_three_month = 2131296377;

    public static final int close_offer_text_view = 2131296405;

    public static final int description_offer_tab_layout = 2131296439;

    public static final int exit_offer_image_button = 2131296485;

    public static final int guideline_bottom = 2131296526;

    public static final int guideline_end = 2131296527;

    public static final int guideline_mid = 2131296528;

    public static final int guideline_start = 2131296529;

    public static final int imageTemplate = 2131296545;

    public static final int imageView = 2131296546;

    public static final int offer_buy_button = 2131296679;

    public static final int one_month_constraint_layout = 2131296684;

    public static final int one_week_constraint_layout = 2131296685;

    public static final int one_week_plane = 2131296686;

    public static final int one_week_text_plane = 2131296687;

    public static final int offer_fragment_dest = 2131296680;

    public static final int offer_navigation = 2131296681;

    public static final int policy_text_view = 2131296721;

    public static final int progress_one_month = 2131296728;

    public static final int progress_one_week = 2131296729;

    public static final int progress_three_month = 2131296730;

    public static final int scroll_view = 2131296760;

    public static final int sub_terms_info = 2131296848;

    public static final int subscription_description_terms_text_view = 2131296851;

    public static final int subscription_terms_text_view = 2131296852;

    public static final int templatesListCompose = 2131296874;

    public static final int terms_of_use_text_view = 2131296875;

    public static final int text_one_month = 2131296887;

    public static final int text_one_month_price = 2131296888;

    public static final int text_one_week = 2131296889;

    public static final int text_one_week_price = 2131296890;

    public static final int text_three_month = 2131296891;

    public static final int text_three_month_price = 2131296892;

    public static final int three_mount_plane = 2131296899;

    public static final int three_mount_text_plane = 2131296900;

    public static final int three_mounts_constraint_layout = 2131296901;

    public static final int titleOffer = 2131296905;

    public static final int title_offer_text_view = 2131296906;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_offer = 2131492919;

    public static final int item_template = 2131492925;

    private layout() {}
  }

  public static final class navigation {
    public static final int offer_navigation = 2131689476;

    private navigation() {}
  }
}
