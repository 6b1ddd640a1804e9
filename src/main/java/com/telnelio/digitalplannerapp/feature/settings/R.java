package com.telnelio.digitalplannerapp.feature.settings;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int background_settings = 2131165352;

        private drawable() {
        }
    }

    public static final class id {
        public static final int close_settings_button = 2131296407;
        public static final int settings_end_guideline = 2131296794;
        public static final int settings_fragment_dest = 2131296795;
        public static final int settings_image_view = 2131296796;
        public static final int settings_navigation = 2131296797;
        public static final int settings_policy_text_view = 2131296798;
        public static final int settings_start_guideline = 2131296799;
        public static final int settings_terms_text_view = 2131296800;
        public static final int settings_title_text_view = 2131296801;
        public static final int settings_top_guideline = 2131296802;
        public static final int settins_toolbar_linear_layout = 2131296803;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_settings = 2131492920;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int settings_navigation = 2131689478;

        private navigation() {
        }
    }
}
