package kr.co.lanrofen;

public final class R {
    private R() {}
    public static final class array {
        private array() {}

        public static int vcat_type_values = 0x7f030000;

        public static int vcat_types = 0x7f030001;
    }

    public static final class color {
        private color() {}

        public static int almostBlack = 0x7f06001b;

        public static int almostWhite = 0x7f06001c;

        public static int almostWhiteAEE = 0x7f06001d;

        public static int black = 0x7f060024;

        public static int blueGray = 0x7f060025;

        public static int criticalRed = 0x7f060034;

        public static int darkBlind = 0x7f060035;

        public static int darkGray = 0x7f060036;

        public static int ic_launcher_background = 0x7f060067;

        public static int importantOrange = 0x7f060068;

        public static int lightBlind = 0x7f060069;

        public static int lightGray = 0x7f06006a;

        public static int main = 0x7f0602c9;

        public static int mangoBlue = 0x7f0602ca;

        public static int mangoBlueA22 = 0x7f0602cb;

        public static int mangoBlueA44 = 0x7f0602cc;

        public static int mangoBlueA66 = 0x7f0602cd;

        public static int mangoBlueDark = 0x7f0602ce;

        public static int mangoGreenDark = 0x7f0602cf;

        public static int mangoGreenLight = 0x7f0602d0;

        public static int mangoGreenVivid = 0x7f0602d1;

        public static int mangoYellowDark = 0x7f0602d2;

        public static int mangoYellowLight = 0x7f0602d3;

        public static int mangoYellowVivid = 0x7f0602d4;

        public static int mangoYellowVividA22 = 0x7f0602d5;

        public static int middleGray = 0x7f06037a;

        public static int pseudoBlack = 0x7f0603be;

        public static int pseudoWhite = 0x7f0603bf;

        public static int pseudoWhiteAEE = 0x7f0603c0;

        public static int purple_200 = 0x7f0603c1;

        public static int purple_500 = 0x7f0603c2;

        public static int purple_700 = 0x7f0603c3;

        public static int samiLightBlind = 0x7f0603c6;

        public static int semiDarkBlind = 0x7f0603cb;

        public static int teal_200 = 0x7f0603d2;

        public static int teal_700 = 0x7f0603d3;

        public static int white = 0x7f0603d6;

        public static int whitey = 0x7f0603d7;
    }

    public static final class dimen {
        private dimen() {}

        public static int text_margin = 0x7f07040a;
    }

    public static final class drawable {
        private drawable() {}

        public static int background_bottom30_eeeeee = 0x7f08007f;

        public static int background_bottom30_ffd300 = 0x7f080080;

        public static int background_bottom30_left_ffd300 = 0x7f080081;

        public static int background_bottom30_right_ffd300 = 0x7f080082;

        public static int background_circle_121212 = 0x7f080083;

        public static int background_circle_f0f1f3 = 0x7f080084;

        public static int background_circle_ffd300 = 0x7f080085;

        public static int background_keypad_left_bottom_ffd300 = 0x7f080086;

        public static int background_keypad_left_bottom_ffffff = 0x7f080087;

        public static int background_keypad_left_top_ffd300 = 0x7f080088;

        public static int background_keypad_left_top_ffffff = 0x7f080089;

        public static int background_keypad_right_bottom_ffd300 = 0x7f08008a;

        public static int background_keypad_right_bottom_ffffff = 0x7f08008b;

        public static int background_keypad_right_top_ffd300 = 0x7f08008c;

        public static int background_keypad_right_top_ffffff = 0x7f08008d;

        public static int background_keypad_square_ffd300 = 0x7f08008e;

        public static int background_keypad_square_ffffff = 0x7f08008f;

        public static int background_round10_121212 = 0x7f080090;

        public static int background_round10_f0f1f3 = 0x7f080091;

        public static int background_round10_ffd300 = 0x7f080092;

        public static int background_round10_ffffff = 0x7f080093;

        public static int background_round30_ffffff = 0x7f080094;

        public static int background_round5_fe6958 = 0x7f080095;

        public static int background_screen_rotation_30 = 0x7f080096;

        public static int background_spinner_popup = 0x7f080097;

        public static int background_stroke10_121212 = 0x7f080098;

        public static int background_stroke10_121212_2 = 0x7f080099;

        public static int background_stroke10_bcbec0 = 0x7f08009a;

        public static int background_stroke30_bcbec0 = 0x7f08009b;

        public static int background_stroke40_121212 = 0x7f08009c;

        public static int black_button = 0x7f08009d;

        public static int bottom_dialog_button = 0x7f08009e;

        public static int calculate_48 = 0x7f0800a7;

        public static int calculate_64 = 0x7f0800a8;

        public static int calendar_36 = 0x7f0800a9;

        public static int cancel_48 = 0x7f0800aa;

        public static int cancel_64 = 0x7f0800ab;

        public static int critical_small_button = 0x7f0800ac;

        public static int empty = 0x7f0800b2;

        public static int exit_56 = 0x7f0800b3;

        public static int flatter_button = 0x7f0800b4;

        public static int flatter_button_important = 0x7f0800b5;

        public static int ic_arrow_before = 0x7f0800b7;

        public static int ic_arrow_down = 0x7f0800b8;

        public static int ic_arrow_next = 0x7f0800ba;

        public static int ic_arrow_right = 0x7f0800bb;

        public static int ic_back = 0x7f0800bc;

        public static int ic_banner = 0x7f0800bd;

        public static int ic_card = 0x7f0800c4;

        public static int ic_card_insert = 0x7f0800c5;

        public static int ic_check = 0x7f0800c6;

        public static int ic_close = 0x7f0800c9;

        public static int ic_delete = 0x7f0800ca;

        public static int ic_home = 0x7f0800cd;

        public static int ic_keypad = 0x7f0800cf;

        public static int ic_launcher_background = 0x7f0800d0;

        public static int ic_launcher_foreground = 0x7f0800d1;

        public static int ic_loading = 0x7f0800d2;

        public static int ic_logo = 0x7f0800d3;

        public static int ic_logo2 = 0x7f0800d4;

        public static int ic_menu = 0x7f0800d8;

        public static int ic_pay = 0x7f0800de;

        public static int ic_qr = 0x7f0800df;

        public static int ic_reset = 0x7f0800e0;

        public static int ic_search = 0x7f0800e1;

        public static int left_dialog_button = 0x7f0800e3;

        public static int main_button = 0x7f0800f0;

        public static int mango_pos_arranged = 0x7f0800f1;

        public static int menu_36 = 0x7f0800fc;

        public static int menu_48 = 0x7f0800fd;

        public static int payment_terminal_36 = 0x7f080131;

        public static int payout_32 = 0x7f080132;

        public static int payout_36 = 0x7f080133;

        public static int payout_48 = 0x7f080134;

        public static int payout_56 = 0x7f080135;

        public static int right_dialog_button = 0x7f080137;

        public static int round_block = 0x7f080138;

        public static int rounder_button = 0x7f080139;

        public static int selector_edittext_input = 0x7f08013a;

        public static int selector_keypad_left_bottom = 0x7f08013b;

        public static int selector_keypad_left_top = 0x7f08013c;

        public static int selector_keypad_right_bottom = 0x7f08013d;

        public static int selector_keypad_right_top = 0x7f08013e;

        public static int selector_keypad_square = 0x7f08013f;

        public static int tab_button = 0x7f080140;

        public static int tp_button = 0x7f080144;

        public static int whitey_button = 0x7f080145;

        public static int yellow_button = 0x7f080146;
    }

    public static final class font {
        private font() {}

        public static int noto_sans_kr_black = 0x7f090000;

        public static int noto_sans_kr_bold = 0x7f090001;

        public static int noto_sans_kr_light = 0x7f090002;

        public static int noto_sans_kr_medium = 0x7f090003;

        public static int noto_sans_kr_regular = 0x7f090004;

        public static int noto_sans_kr_thin = 0x7f090005;
    }

    public static final class id {
        private id() {}

        public static int A000 = 0x7f0a0000;

        public static int A001 = 0x7f0a0001;

        public static int A002 = 0x7f0a0002;

        public static int A003 = 0x7f0a0003;

        public static int A004 = 0x7f0a0004;

        public static int A005 = 0x7f0a0005;

        public static int A006 = 0x7f0a0006;

        public static int A007 = 0x7f0a0007;

        public static int A008 = 0x7f0a0008;

        public static int A009 = 0x7f0a0009;

        public static int A010 = 0x7f0a000a;

        public static int action_admin_settings = 0x7f0a0040;

        public static int amountDisplayArea = 0x7f0a005b;

        public static int appCompatImageView = 0x7f0a0061;

        public static int approvalInfoBlock = 0x7f0a0062;

        public static int btnAdd = 0x7f0a007a;

        public static int btnAppend = 0x7f0a007b;

        public static int btnBS = 0x7f0a007c;

        public static int btnCalc = 0x7f0a007d;

        public static int btnCancel = 0x7f0a007e;

        public static int btnClearAmount = 0x7f0a007f;

        public static int btnCloseNote = 0x7f0a0080;

        public static int btnDiv = 0x7f0a0081;

        public static int btnEnter = 0x7f0a0082;

        public static int btnHome = 0x7f0a0083;

        public static int btnInitialize = 0x7f0a0084;

        public static int btnMul = 0x7f0a0085;

        public static int btnNo0 = 0x7f0a0086;

        public static int btnNo00 = 0x7f0a0087;

        public static int btnNo000 = 0x7f0a0088;

        public static int btnNo1 = 0x7f0a0089;

        public static int btnNo2 = 0x7f0a008a;

        public static int btnNo3 = 0x7f0a008b;

        public static int btnNo4 = 0x7f0a008c;

        public static int btnNo5 = 0x7f0a008d;

        public static int btnNo6 = 0x7f0a008e;

        public static int btnNo7 = 0x7f0a008f;

        public static int btnNo8 = 0x7f0a0090;

        public static int btnNo9 = 0x7f0a0091;

        public static int btnPayCash = 0x7f0a0092;

        public static int btnPayCredit = 0x7f0a0093;

        public static int btnRequestPay = 0x7f0a0094;

        public static int btnSaveNote = 0x7f0a0095;

        public static int btnSub = 0x7f0a0096;

        public static int btn_bill_search = 0x7f0a0097;

        public static int btn_bill_searchBill = 0x7f0a0098;

        public static int btn_check_register = 0x7f0a0099;

        public static int btn_login = 0x7f0a009a;

        public static int btn_payment = 0x7f0a009b;

        public static int btn_payment_input_cancel = 0x7f0a009c;

        public static int btn_payment_input_ok = 0x7f0a009d;

        public static int btn_searchID = 0x7f0a009e;

        public static int btn_searchPW = 0x7f0a009f;

        public static int bv_qrScan = 0x7f0a00a1;

        public static int calcDisplayArea = 0x7f0a00a3;

        public static int calcPad = 0x7f0a00a4;

        public static int cancelPaid = 0x7f0a00a6;

        public static int cashExtrasDisplayArea = 0x7f0a00aa;

        public static int cashForBusiness = 0x7f0a00ab;

        public static int cashForCustomer = 0x7f0a00ac;

        public static int cashForSelf = 0x7f0a00ad;

        public static int cb_alertDialog_subContent = 0x7f0a00ae;

        public static int cb_login = 0x7f0a00af;

        public static int cb_login_auto = 0x7f0a00b0;

        public static int cb_paymentList = 0x7f0a00b1;

        public static int cb_student = 0x7f0a00b2;

        public static int centerLogoBLock = 0x7f0a00b6;

        public static int check_record = 0x7f0a00bc;

        public static int close = 0x7f0a00c5;

        public static int constraintLayout = 0x7f0a00cb;

        public static int constraintLayout2 = 0x7f0a00cc;

        public static int constraintLayout3 = 0x7f0a00cd;

        public static int constraintLayout4 = 0x7f0a00ce;

        public static int constraintLayout6 = 0x7f0a00cf;

        public static int constraintLayout7 = 0x7f0a00d0;

        public static int constraintLayout8 = 0x7f0a00d1;

        public static int constraintLayout9 = 0x7f0a00d2;

        public static int content = 0x7f0a00d4;

        public static int creditExtrasDisplayArea = 0x7f0a00dc;

        public static int cv_payHistory = 0x7f0a00e1;

        public static int dateBegins = 0x7f0a00e2;

        public static int dateBeginsCal = 0x7f0a00e3;

        public static int dateEnds = 0x7f0a00e4;

        public static int dateEndsCal = 0x7f0a00e5;

        public static int debugPanel = 0x7f0a00e7;

        public static int displayAmount = 0x7f0a00fb;

        public static int displayApprovalDatetime = 0x7f0a00fc;

        public static int displayApprovalNo = 0x7f0a00fd;

        public static int displayBlock = 0x7f0a00fe;

        public static int displayCalc = 0x7f0a00ff;

        public static int displayCalcPreview = 0x7f0a0100;

        public static int displayCalcPreview2 = 0x7f0a0101;

        public static int displayInstallment = 0x7f0a0102;

        public static int displayIssuerName = 0x7f0a0103;

        public static int displayKeypadMessage = 0x7f0a0104;

        public static int displayPhoneNo = 0x7f0a0105;

        public static int displaySpecifierNo = 0x7f0a0106;

        public static int displayTransactionClass = 0x7f0a0107;

        public static int divider = 0x7f0a0108;

        public static int dumbPadDate = 0x7f0a0112;

        public static int dumbPadTime = 0x7f0a0113;

        public static int dumberKeypad = 0x7f0a0114;

        public static int dumberPad = 0x7f0a0115;

        public static int editMemoClosed = 0x7f0a011b;

        public static int editMemoOpened = 0x7f0a011c;

        public static int editStudentName = 0x7f0a011d;

        public static int et_alertDialog_subContent = 0x7f0a0129;

        public static int et_bill_phone = 0x7f0a012a;

        public static int et_login_id = 0x7f0a012b;

        public static int et_login_pw = 0x7f0a012c;

        public static int et_payHistory_inputName = 0x7f0a012d;

        public static int et_payment_input_money = 0x7f0a012e;

        public static int et_searchID_name = 0x7f0a012f;

        public static int et_searchID_phone = 0x7f0a0130;

        public static int et_searchPW_ID = 0x7f0a0131;

        public static int et_searchPW_name = 0x7f0a0132;

        public static int et_searchPW_phone = 0x7f0a0133;

        public static int exitTerminal = 0x7f0a0134;

        public static int extrasDisplayArea = 0x7f0a0138;

        public static int forNVCat = 0x7f0a0146;

        public static int forPlusVCat = 0x7f0a0147;

        public static int gv_bill = 0x7f0a0154;

        public static int gv_check = 0x7f0a0155;

        public static int gv_payment_input = 0x7f0a0156;

        public static int headerLine = 0x7f0a0157;

        public static int headerLine1 = 0x7f0a0158;

        public static int headerLine2 = 0x7f0a0159;

        public static int indicAmount = 0x7f0a016d;

        public static int indicCalc = 0x7f0a016e;

        public static int indicCashExtras = 0x7f0a016f;

        public static int indicCreditExtras = 0x7f0a0170;

        public static int indicDate = 0x7f0a0171;

        public static int indicDateTime = 0x7f0a0172;

        public static int indicKeypadMessage = 0x7f0a0173;

        public static int indicTime = 0x7f0a0174;

        public static int infoLine = 0x7f0a0176;

        public static int infoLine1 = 0x7f0a0177;

        public static int infoLine2 = 0x7f0a0178;

        public static int inputDisplay = 0x7f0a0179;

        public static int inquiryResult = 0x7f0a017a;

        public static int installmentDropdown = 0x7f0a017b;

        public static int item_number = 0x7f0a0180;

        public static int iv_alertDialog_close = 0x7f0a0182;

        public static int iv_billDetail_back = 0x7f0a0183;

        public static int iv_billDetail_home = 0x7f0a0184;

        public static int iv_billDetail_loading = 0x7f0a0185;

        public static int iv_bill_back = 0x7f0a0186;

        public static int iv_bill_home = 0x7f0a0187;

        public static int iv_bill_loading = 0x7f0a0188;

        public static int iv_check_home = 0x7f0a0189;

        public static int iv_check_loading = 0x7f0a018a;

        public static int iv_check_qr = 0x7f0a018b;

        public static int iv_drawer_close = 0x7f0a018c;

        public static int iv_floating_loading = 0x7f0a018d;

        public static int iv_keypad = 0x7f0a018e;

        public static int iv_login_loading = 0x7f0a018f;

        public static int iv_main_menu = 0x7f0a0190;

        public static int iv_payHistory_back = 0x7f0a0191;

        public static int iv_payHistory_loading = 0x7f0a0192;

        public static int iv_payHistory_month_before = 0x7f0a0193;

        public static int iv_payHistory_month_next = 0x7f0a0194;

        public static int iv_payHistory_search = 0x7f0a0195;

        public static int iv_payment_back = 0x7f0a0196;

        public static int iv_payment_home = 0x7f0a0197;

        public static int iv_payment_loading = 0x7f0a0198;

        public static int iv_qrScan_home = 0x7f0a0199;

        public static int iv_qrScan_keypad = 0x7f0a019a;

        public static int iv_searchID_back = 0x7f0a019b;

        public static int iv_searchID_loading = 0x7f0a019c;

        public static int iv_searchPW_back = 0x7f0a019d;

        public static int iv_searchPW_loading = 0x7f0a019e;

        public static int keyArea = 0x7f0a01a1;

        public static int keyBackspace = 0x7f0a01a2;

        public static int keyNo0 = 0x7f0a01a3;

        public static int keyNo00 = 0x7f0a01a4;

        public static int keyNo000 = 0x7f0a01a5;

        public static int keyNo1 = 0x7f0a01a6;

        public static int keyNo2 = 0x7f0a01a7;

        public static int keyNo3 = 0x7f0a01a8;

        public static int keyNo4 = 0x7f0a01a9;

        public static int keyNo5 = 0x7f0a01aa;

        public static int keyNo6 = 0x7f0a01ab;

        public static int keyNo7 = 0x7f0a01ac;

        public static int keyNo8 = 0x7f0a01ad;

        public static int keyNo9 = 0x7f0a01ae;

        public static int keypadDisplayArea = 0x7f0a01af;

        public static int keypadMessageDisplayArea = 0x7f0a01b0;

        public static int layout1 = 0x7f0a01b3;

        public static int layoutRoot = 0x7f0a01b4;

        public static int layout_alertDialog_addOption = 0x7f0a01b5;

        public static int layout_alertDialog_ok = 0x7f0a01b6;

        public static int layout_billDetailList_bill = 0x7f0a01b7;

        public static int layout_billDetail_check = 0x7f0a01b8;

        public static int layout_bill_check = 0x7f0a01b9;

        public static int layout_bill_shader = 0x7f0a01ba;

        public static int layout_check = 0x7f0a01bb;

        public static int layout_check_pay = 0x7f0a01bc;

        public static int layout_check_shader = 0x7f0a01bd;

        public static int layout_drawer = 0x7f0a01be;

        public static int layout_drawerView = 0x7f0a01bf;

        public static int layout_floating = 0x7f0a01c0;

        public static int layout_keypad = 0x7f0a01c1;

        public static int layout_main_check = 0x7f0a01c2;

        public static int layout_main_pay = 0x7f0a01c3;

        public static int layout_payHistory = 0x7f0a01c4;

        public static int layout_payHistory_calendar = 0x7f0a01c5;

        public static int layout_payment_check = 0x7f0a01c6;

        public static int layout_payment_input = 0x7f0a01c7;

        public static int layout_payment_result = 0x7f0a01c8;

        public static int layout_qrScan_pay = 0x7f0a01c9;

        public static int layout_searchPW = 0x7f0a01ca;

        public static int lineAmount = 0x7f0a01d0;

        public static int lineButtons = 0x7f0a01d1;

        public static int lineInstallment = 0x7f0a01d2;

        public static int lineMemoClosed = 0x7f0a01d3;

        public static int lineMemoOpened = 0x7f0a01d4;

        public static int linePhoneNo = 0x7f0a01d5;

        public static int lineSpecifierNo = 0x7f0a01d6;

        public static int lineStudentName = 0x7f0a01d7;

        public static int lineTransactionClass = 0x7f0a01d8;

        public static int linearLayout = 0x7f0a01da;

        public static int linearLayout1 = 0x7f0a01db;

        public static int linearLayout2 = 0x7f0a01dc;

        public static int linearLayout3 = 0x7f0a01dd;

        public static int linearLayout4 = 0x7f0a01de;

        public static int linearLayout5 = 0x7f0a01df;

        public static int linearLayout6 = 0x7f0a01e0;

        public static int listBlock = 0x7f0a01e1;

        public static int listSearchPeriod = 0x7f0a01e3;

        public static int listWhole = 0x7f0a01e4;

        public static int loadingCircular = 0x7f0a01e6;

        public static int mainScreen = 0x7f0a01ea;

        public static int mangoTerminal = 0x7f0a01eb;

        public static int middlePad = 0x7f0a0208;

        public static int noteLineButtons = 0x7f0a023a;

        public static int noteLineMemoClosed = 0x7f0a023b;

        public static int noteLineMemoOpened = 0x7f0a023c;

        public static int noteLinePhoneNo = 0x7f0a023d;

        public static int noteLineStudentName = 0x7f0a023e;

        public static int noteMemoClosed = 0x7f0a023f;

        public static int noteMemoOpened = 0x7f0a0240;

        public static int notePaid = 0x7f0a0241;

        public static int notePaidBlind = 0x7f0a0242;

        public static int notePaidBlock = 0x7f0a0243;

        public static int notePanel = 0x7f0a0244;

        public static int notePhoneNo = 0x7f0a0245;

        public static int noteStudentName = 0x7f0a0246;

        public static int noteTopPad = 0x7f0a0247;

        public static int numPad = 0x7f0a024b;

        public static int payButtons = 0x7f0a026c;

        public static int paym = 0x7f0a026d;

        public static int paymentResponseMessage = 0x7f0a026e;

        public static int paymentSet = 0x7f0a026f;

        public static int periodList = 0x7f0a0272;

        public static int popupWindow = 0x7f0a0275;

        public static int posLogo = 0x7f0a0276;

        public static int pprsCode = 0x7f0a0279;

        public static int printReceiptForBusiness = 0x7f0a027e;

        public static int printReceiptForCustomer = 0x7f0a027f;

        public static int professionalPad = 0x7f0a0280;

        public static int progressCircular = 0x7f0a0281;

        public static int recordAcquirer = 0x7f0a0286;

        public static int recordAmount = 0x7f0a0287;

        public static int recordApprovalNo = 0x7f0a0288;

        public static int recordDatetime = 0x7f0a0289;

        public static int recordId = 0x7f0a028a;

        public static int recordIssuer = 0x7f0a028b;

        public static int recordItemMenu = 0x7f0a028c;

        public static int recordItemMenuBlind = 0x7f0a028d;

        public static int recordMethod = 0x7f0a028e;

        public static int recordStatus = 0x7f0a028f;

        public static int rightIconsBlock = 0x7f0a0296;

        public static int rootLayout = 0x7f0a029a;

        public static int runOnAfterSendReceived = 0x7f0a029e;

        public static int runOnBeforeSendReceived = 0x7f0a029f;

        public static int runOnPayResponse = 0x7f0a02a0;

        public static int runOnReady = 0x7f0a02a1;

        public static int runPayAfterSend = 0x7f0a02a2;

        public static int runPayBeforeSend = 0x7f0a02a3;

        public static int runPayBillApply = 0x7f0a02a4;

        public static int run_on_bill_apply_received = 0x7f0a02a5;

        public static int rv_bill = 0x7f0a02a6;

        public static int rv_billDetail = 0x7f0a02a7;

        public static int rv_check = 0x7f0a02a8;

        public static int rv_payHistory = 0x7f0a02a9;

        public static int rv_payment = 0x7f0a02aa;

        public static int screenRotation = 0x7f0a02b0;

        public static int scroller = 0x7f0a02b6;

        public static int searchLine = 0x7f0a02b7;

        public static int searchLine1 = 0x7f0a02b8;

        public static int searchLine2 = 0x7f0a02b9;

        public static int selections = 0x7f0a02c9;

        public static int sendDigitalReceipt = 0x7f0a02ca;

        public static int settings = 0x7f0a02cb;

        public static int sideMenu = 0x7f0a02d2;

        public static int sideTabInquiryPaid = 0x7f0a02d3;

        public static int sideTabPayCash = 0x7f0a02d4;

        public static int sideTabPayCredit = 0x7f0a02d5;

        public static int spinner_inner_text = 0x7f0a02e2;

        public static int spinner_outer_text = 0x7f0a02e3;

        public static int spinner_payHistory = 0x7f0a02e4;

        public static int spinner_payment = 0x7f0a02e5;

        public static int syncInfoPanel = 0x7f0a02fe;

        public static int syncNow = 0x7f0a02ff;

        public static int syncResultDetailsRecord = 0x7f0a0300;

        public static int syncStatusRecord = 0x7f0a0301;

        public static int syncThisRecord = 0x7f0a0302;

        public static int tabContent = 0x7f0a0303;

        public static int tabs = 0x7f0a0305;

        public static int terminalBlock = 0x7f0a0315;

        public static int terminalButtonArea = 0x7f0a0316;

        public static int terminalInfo = 0x7f0a0317;

        public static int terminalPad = 0x7f0a0318;

        public static int terminalScreen = 0x7f0a0319;

        public static int testIndicator = 0x7f0a031a;

        public static int testToggle = 0x7f0a031b;

        public static int textView = 0x7f0a0323;

        public static int textView10 = 0x7f0a0324;

        public static int textView11 = 0x7f0a0325;

        public static int textView12 = 0x7f0a0326;

        public static int textView13 = 0x7f0a0327;

        public static int textView14 = 0x7f0a0328;

        public static int textView15 = 0x7f0a0329;

        public static int textView16 = 0x7f0a032a;

        public static int textView17 = 0x7f0a032b;

        public static int textView18 = 0x7f0a032c;

        public static int textView19 = 0x7f0a032d;

        public static int textView2 = 0x7f0a032e;

        public static int textView20 = 0x7f0a032f;

        public static int textView21 = 0x7f0a0330;

        public static int textView22 = 0x7f0a0331;

        public static int textView23 = 0x7f0a0332;

        public static int textView24 = 0x7f0a0333;

        public static int textView25 = 0x7f0a0334;

        public static int textView26 = 0x7f0a0335;

        public static int textView27 = 0x7f0a0336;

        public static int textView3 = 0x7f0a0337;

        public static int textView4 = 0x7f0a0338;

        public static int textView5 = 0x7f0a0339;

        public static int textView6 = 0x7f0a033a;

        public static int textView7 = 0x7f0a033b;

        public static int textView8 = 0x7f0a033c;

        public static int textView9 = 0x7f0a033d;

        public static int topBar = 0x7f0a034d;

        public static int topBarArea = 0x7f0a034e;

        public static int topPad = 0x7f0a034f;

        public static int transactionClassDropdown = 0x7f0a0353;

        public static int tv_alertDialog_content = 0x7f0a035f;

        public static int tv_alertDialog_content2 = 0x7f0a0360;

        public static int tv_alertDialog_ok = 0x7f0a0361;

        public static int tv_alertDialog_subContent = 0x7f0a0362;

        public static int tv_alertDialog_title = 0x7f0a0363;

        public static int tv_alertdialog_addOption = 0x7f0a0364;

        public static int tv_billDetailList_amount = 0x7f0a0365;

        public static int tv_billDetailList_bill = 0x7f0a0366;

        public static int tv_billDetailList_name = 0x7f0a0367;

        public static int tv_billDetailList_payAmount = 0x7f0a0368;

        public static int tv_billDetailList_remain = 0x7f0a0369;

        public static int tv_billDetailList_requestMonth = 0x7f0a036a;

        public static int tv_billDetail_student = 0x7f0a036b;

        public static int tv_billDetail_title = 0x7f0a036c;

        public static int tv_bill_no_bill = 0x7f0a036d;

        public static int tv_bill_title = 0x7f0a036e;

        public static int tv_checkResult_title = 0x7f0a036f;

        public static int tv_check_bill_count = 0x7f0a0370;

        public static int tv_check_content = 0x7f0a0371;

        public static int tv_check_num1 = 0x7f0a0372;

        public static int tv_check_num2 = 0x7f0a0373;

        public static int tv_check_num3 = 0x7f0a0374;

        public static int tv_check_num4 = 0x7f0a0375;

        public static int tv_check_shader_count = 0x7f0a0376;

        public static int tv_check_subTitle = 0x7f0a0377;

        public static int tv_check_title = 0x7f0a0378;

        public static int tv_drawer_exit = 0x7f0a0379;

        public static int tv_drawer_logout = 0x7f0a037a;

        public static int tv_drawer_payHistory = 0x7f0a037b;

        public static int tv_drawer_setting = 0x7f0a037c;

        public static int tv_drawer_update = 0x7f0a037d;

        public static int tv_keypad = 0x7f0a037e;

        public static int tv_main_title = 0x7f0a037f;

        public static int tv_payHistoryList_agreeNum = 0x7f0a0380;

        public static int tv_payHistoryList_cancel = 0x7f0a0381;

        public static int tv_payHistoryList_cancelDate = 0x7f0a0382;

        public static int tv_payHistoryList_card = 0x7f0a0383;

        public static int tv_payHistoryList_name = 0x7f0a0384;

        public static int tv_payHistoryList_num = 0x7f0a0385;

        public static int tv_payHistoryList_payDate = 0x7f0a0386;

        public static int tv_payHistoryList_payMonth = 0x7f0a0387;

        public static int tv_payHistoryList_payState = 0x7f0a0388;

        public static int tv_payHistoryList_price = 0x7f0a0389;

        public static int tv_payHistory_cancel_amount = 0x7f0a038a;

        public static int tv_payHistory_cancel_price = 0x7f0a038b;

        public static int tv_payHistory_date = 0x7f0a038c;

        public static int tv_payHistory_date_end = 0x7f0a038d;

        public static int tv_payHistory_date_str = 0x7f0a038e;

        public static int tv_payHistory_month = 0x7f0a038f;

        public static int tv_payHistory_success_amount = 0x7f0a0390;

        public static int tv_payHistory_success_price = 0x7f0a0391;

        public static int tv_payHistory_title = 0x7f0a0392;

        public static int tv_paymentList_amount = 0x7f0a0393;

        public static int tv_paymentList_name = 0x7f0a0394;

        public static int tv_paymentList_payAmount = 0x7f0a0395;

        public static int tv_paymentList_payment = 0x7f0a0396;

        public static int tv_paymentList_remain = 0x7f0a0397;

        public static int tv_payment_input_title = 0x7f0a0398;

        public static int tv_payment_result_payTotal = 0x7f0a0399;

        public static int tv_payment_result_payType = 0x7f0a039a;

        public static int tv_payment_result_student = 0x7f0a039b;

        public static int tv_payment_title = 0x7f0a039c;

        public static int tv_qrScan_title = 0x7f0a039d;

        public static int tv_searchID = 0x7f0a039e;

        public static int tv_searchPW = 0x7f0a039f;

        public static int txtResult = 0x7f0a03a0;

        public static int uiArea = 0x7f0a03a1;

        public static int versionName = 0x7f0a03a7;

        public static int view = 0x7f0a03aa;

        public static int view2 = 0x7f0a03ab;

        public static int view3 = 0x7f0a03ac;

        public static int view4 = 0x7f0a03ad;

        public static int wholeList = 0x7f0a03b8;

        public static int wv_appUpdate = 0x7f0a03bf;
    }

    public static final class layout {
        private layout() {}

        public static int activity_alert_dialog = 0x7f0d001c;

        public static int activity_app_update = 0x7f0d001d;

        public static int activity_bill = 0x7f0d001e;

        public static int activity_bill_detail = 0x7f0d001f;

        public static int activity_check = 0x7f0d0020;

        public static int activity_drawer = 0x7f0d0021;

        public static int activity_dual_monitor = 0x7f0d0022;

        public static int activity_login = 0x7f0d0023;

        public static int activity_main = 0x7f0d0024;

        public static int activity_new_pay = 0x7f0d0025;

        public static int activity_pay = 0x7f0d0026;

        public static int activity_pay_cancel_dialog = 0x7f0d0027;

        public static int activity_pay_history = 0x7f0d0028;

        public static int activity_payment = 0x7f0d0029;

        public static int activity_qr_scan = 0x7f0d002a;

        public static int activity_search_id = 0x7f0d002b;

        public static int activity_search_pw = 0x7f0d002c;

        public static int activity_splash = 0x7f0d002d;

        public static int activity_terminal = 0x7f0d002e;

        public static int dialog_step = 0x7f0d003f;

        public static int floating_pay_loading = 0x7f0d0041;

        public static int fragment_inquiry_payment_record = 0x7f0d0042;

        public static int fragment_inquiry_payment_record_item = 0x7f0d0043;

        public static int fragment_pay_cash = 0x7f0d0044;

        public static int fragment_pay_credit = 0x7f0d0045;

        public static int fragment_quick_append = 0x7f0d0046;

        public static int fragment_quick_append_item = 0x7f0d0047;

        public static int fragment_terminal_menu = 0x7f0d0048;

        public static int fragment_terminal_payment_record_item = 0x7f0d0049;

        public static int fragment_terminal_payment_records = 0x7f0d004a;

        public static int fragment_terminal_settings = 0x7f0d004b;

        public static int list_bill_detail = 0x7f0d004f;

        public static int list_check_result = 0x7f0d0050;

        public static int list_keypad = 0x7f0d0051;

        public static int list_pay_history = 0x7f0d0052;

        public static int list_payment = 0x7f0d0053;

        public static int list_student = 0x7f0d0054;

        public static int settings_activity = 0x7f0d00ac;

        public static int spinner_history_inner = 0x7f0d00ad;

        public static int spinner_history_outer = 0x7f0d00ae;

        public static int spinner_inner_view = 0x7f0d00af;

        public static int spinner_outer_view = 0x7f0d00b0;

        public static int temp = 0x7f0d00b2;

        public static int transparent_spinner_dropdown_item = 0x7f0d00b3;
    }

    public static final class menu {
        private menu() {}

        public static int settings_menu = 0x7f0f0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f100000;

        public static int ic_launcher_foreground = 0x7f100001;

        public static int ic_launcher_round = 0x7f100002;
    }

    public static final class raw {
        private raw() {}

        public static int btn_sound = 0x7f120000;

        public static int s_1000 = 0x7f120001;

        public static int s_2000 = 0x7f120002;

        public static int s_3000 = 0x7f120003;

        public static int s_4000 = 0x7f120004;

        public static int s_4100 = 0x7f120005;

        public static int s_5000 = 0x7f120006;

        public static int s_5100 = 0x7f120007;

        public static int s_5501 = 0x7f120008;

        public static int s_6000 = 0x7f120009;

        public static int s_7000 = 0x7f12000a;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f13001c;

        public static int hello_blank_fragment = 0x7f130037;

        public static int title_activity_settings = 0x7f1300be;
    }

    public static final class style {
        private style() {}

        public static int AppTheme_Calendar = 0x7f14000b;

        public static int AppTheme_Dialog = 0x7f14000c;

        public static int DoubleLineTabTextAppearance = 0x7f140128;

        public static int DropdownMenuButtonOnlySpinner = 0x7f140129;

        public static int MangoTerminalTabLayout = 0x7f14012a;

        public static int SingleLineTabTextAppearance = 0x7f1401de;

        public static int TerminalButton = 0x7f1401df;

        public static int Theme_LanroFen = 0x7f140297;

        public static int Theme_LanroFen_TpDropdown = 0x7f140298;

        public static int Theme_LanroFen_WithActionBar = 0x7f140299;

        public static int TransparentSpinnerDropdownItem = 0x7f14035f;

        public static int TransparentSpinnerItem = 0x7f140360;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f160000;

        public static int data_extraction_rules = 0x7f160001;

        public static int root_preferences = 0x7f160006;
    }
}
