package com.telnelio.digitalplannerapp.journal;

public final class R {
    private R() {
    }

    public static final class navigation {

        public static final int journal_navigation = 0x7f0f0002;

        private navigation() {
        }
    }
    public static final class id {
        public static final int journalPagesDialogFragment = 0x7f090137;
        public static final int journalPagesFragment = 0x7f090138;
        public static final int journalTemplatesDialogFragment = 0x7f090139;
        public static final int journalTemplatesFragment = 0x7f09013a;
        public static final int journal_navigation = 0x7f09013b;
        public static final int journalsFragment = 0x7f09013c;

        private id() {
        }
    }
}
