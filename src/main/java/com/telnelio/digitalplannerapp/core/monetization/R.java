package com.telnelio.digitalplannerapp.core.monetization;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int black20 = 0x7f050022;
        public static final int black26 = 0x7f050023;
        public static final int black30 = 0x7f050024;
        public static final int black50 = 0x7f050025;
        public static final int black70 = 0x7f050026;
        public static final int card_bg_grad_1 = 0x7f050034;
        public static final int card_bg_grad_2 = 0x7f050035;
        public static final int card_bg_grad_3 = 0x7f050036;
        public static final int card_price_dark = 0x7f050037;
        public static final int focused_color = 0x7f050068;
        public static final int main_offer_bg = 0x7f0501bd;
        public static final int offer_bg_color = 0x7f050279;
        public static final int offer_button_bg = 0x7f05027a;
        public static final int offer_button_glow = 0x7f05027b;
        public static final int period_text = 0x7f05027c;
        public static final int place_holed_color = 0x7f05027d;
        public static final int purple_200 = 0x7f050286;
        public static final int purple_700 = 0x7f050288;
        public static final int teal_200 = 0x7f050295;
        public static final int teal_700 = 0x7f050296;
        public static final int text_gradient_1 = 0x7f050297;
        public static final int text_gradient_2 = 0x7f050298;
        public static final int text_gradient_3 = 0x7f050299;
        public static final int text_gradient_4 = 0x7f05029a;
        public static final int text_gradient_5 = 0x7f05029b;
        public static final int text_grey = 0x7f05029c;
        public static final int text_select_color = 0x7f05029d;
        public static final int transparent = 0x7f0502a0;
        public static final int trial_plane_color = 0x7f0502a1;
        public static final int white = 0x7f0502a4;
        public static final int white20 = 0x7f0502a5;
        public static final int white30 = 0x7f0502a6;
        public static final int white60 = 0x7f0502a7;
        public static final int white70 = 0x7f0502a8;
        public static final int white80 = 0x7f0502a9;

        private color() {}
    }

    public static final class dimen {
        public static final int card_price_round = 0x7f060052;

        private dimen() {}
    }

    public static final class drawable {
        public static final int card_bg_no_trial_default = 0x7f0700b2;
        public static final int card_bg_no_trial_selected = 0x7f0700b3;
        public static final int card_bg_trial_default = 0x7f0700b4;
        public static final int card_bg_trial_selected = 0x7f0700b5;
        public static final int ic_check_mark_purple = 0x7f0700cc;
        public static final int ic_check_mark_yellow = 0x7f0700cd;
        public static final int ic_cont_button = 0x7f0700d0;
        public static final int ic_cross = 0x7f0700d1;
        public static final int ic_no_internet = 0x7f0700df;
        public static final int ripple_round = 0x7f070176;
        public static final int ripple_square = 0x7f070177;
        public static final int trial_plane_bg = 0x7f070186;

        private drawable() {}
    }

    public static final class id {
        public static final int bt_close = 0x7f090072;
        public static final int content = 0x7f0900a3;
        public static final int icon = 0x7f09011b;
        public static final int lyt_action = 0x7f09014f;
        public static final int title = 0x7f090287;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_no_internet = 0x7f0c002d;

        private layout() {}
    }

    public static final class style {
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f130226;
        public static final int Theme_AppCompat_Light_NoActionBar_OfferActivity = 0x7f130227;
        public static final int Theme_OfferActivity = 0x7f13027a;
        public static final int exit_cross = 0x7f130461;
        public static final int offers_cards = 0x7f130462;
        public static final int offers_cards_layout = 0x7f130463;
        public static final int offers_cards_text = 0x7f130464;
        public static final int offers_image_items = 0x7f130465;

        private style() {}
    }
}
