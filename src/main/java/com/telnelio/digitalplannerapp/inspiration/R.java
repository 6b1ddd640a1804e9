package com.telnelio.digitalplannerapp.inspiration;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int oval = 2131165547;
        public static final int send_work_background = 2131165570;

        private drawable() {
        }
    }

    public static final class id {
        public static final int inspirationDetailBottomSheetFragment = 2131296554;
        public static final int inspirationDetailDialogFragment = 2131296555;
        public static final int inspirationFragment = 2131296556;
        public static final int inspiration_navigation = 2131296557;
        public static final int sendWorkBottomSheetFragment = 2131296789;
        public static final int sendWorkDialogFragment = 2131296790;

        private id() {
        }
    }

    public static final class navigation {
        public static final int inspiration_navigation = 2131689473;

        private navigation() {
        }
    }
}
