package com.telnelio.digitalplannerapp.feature.page;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int category_name_text_view = 2131296379;
        public static final int choose_category_page_recycler_view = 2131296394;
        public static final int choose_page_recycler_view = 2131296395;
        public static final int choose_toolbar_linear_layout = 2131296396;
        public static final int close_choose_page_button = 2131296403;
        public static final int close_page_add_text_view = 2131296406;
        public static final int empty_page_add_text_view = 2131296475;
        public static final int header_new = 2131296531;
        public static final int page_premuim_image_view = 2131296700;
        public static final int page_template_preview_image = 2131296701;
        public static final int template_page_add_text_view = 2131296872;
        public static final int template_src = 2131296873;

        // aapt resource value: 0x7f0901b7
        public static final int pageSelectedMenuBottomSheetFragment = 2131296695;

        // aapt resource value: 0x7f0901b8
        public static final int page_add_fragment_dest = 2131296696;

        // aapt resource value: 0x7f0901b9
        public static final int page_choose_fragment_dest = 2131296697;

        // aapt resource value: 0x7f0901ba
        public static final int page_fragment_dest = 2131296698;

        // aapt resource value: 0x7f0901bb
        public static final int page_navigation = 2131296699;
        public static final int to_page_add_dialog = 2131296908;
        public static final int to_page_choose_dialog = 2131296909;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_choose_page_template = 2131492911;
        public static final int fragment_dialog_add_page = 2131492912;
        public static final int template_category_item = 2131492991;
        public static final int template_page_horizontal_item = 2131492992;

        private layout() {
        }
    }

    public static final class navigation {

        // aapt resource value: 0x7f0f0005
        public static final int page_navigation = 2131689477;

        private navigation() {
        }
    }
}
