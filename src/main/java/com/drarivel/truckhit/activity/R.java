package com.drarivel.truckhit.activity;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040001;
        public static final int white=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int custom_info_bubble=0x7f020000;
        public static final int daohang_bxfw=0x7f020001;
        public static final int daohang_bxfw_put=0x7f020002;
        public static final int daohang_shzs=0x7f020003;
        public static final int daohang_shzs_put=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int img_aboutus=0x7f020006;
        public static final int img_commonproblems=0x7f020007;
        public static final int img_contantus=0x7f020008;
        public static final int img_guanggao=0x7f020009;
        public static final int img_guanyu=0x7f02000a;
        public static final int img_integralmall=0x7f02000b;
        public static final int img_usingtheprocess=0x7f02000c;
        public static final int img_xinwen=0x7f02000d;
        public static final int iv_barbg=0x7f02000e;
        public static final int iv_home_main_normal=0x7f02000f;
        public static final int iv_home_main_selected=0x7f020010;
        public static final int iv_home_personal_normal=0x7f020011;
        public static final int iv_home_personal_selected=0x7f020012;
        public static final int iv_icon=0x7f020013;
        public static final int iv_line=0x7f020014;
        public static final int iv_mark=0x7f020015;
        public static final int iv_mianhome=0x7f020016;
        public static final int iv_offer_car_input=0x7f020017;
        public static final int iv_offer_car_normal=0x7f020018;
        public static final int iv_rab_bg=0x7f020019;
        public static final int iv_return=0x7f02001a;
        public static final int iv_right=0x7f02001b;
        public static final int iv_share_input=0x7f02001c;
        public static final int iv_share_normal=0x7f02001d;
        public static final int iv_welcome=0x7f02001e;
        public static final int location_marker=0x7f02001f;
        public static final int xml_common_bg_titlebar=0x7f020020;
        public static final int xml_list_corner_all=0x7f020021;
        public static final int xml_tabselect_bg=0x7f020022;
        public static final int xml_tabselect_bg2=0x7f020023;
        public static final int xml_tabselect_bg3=0x7f020024;
        public static final int xml_tabselect_bg4=0x7f020025;
        public static final int xml_tabselect_bg5=0x7f020026;
    }
    public static final class id {
        public static final int RadioButton0=0x7f080021;
        public static final int RadioButton1=0x7f080020;
        public static final int RadioButton2=0x7f080022;
        public static final int RadioButton3=0x7f080023;
        public static final int RadioButton4=0x7f08001f;
        public static final int advertising_services=0x7f080013;
        public static final int aboutus=0x7f08001a;
        public static final int badge=0x7f080024;
        public static final int contactus=0x7f080018;
        public static final int ibtn_return=0x7f080001;
        public static final int iv_mianhome=0x7f08002c;
        public static final int lt_Registration=0x7f08000c;
        public static final int lt_about_us=0x7f080010;
        public static final int lt_advertising_services=0x7f080009;
        public static final int lt_contactus=0x7f08000a;
        public static final int lt_findpwd=0x7f08000d;
        public static final int lt_freighttrains=0x7f080005;
        public static final int lt_membercenter=0x7f08000e;
        public static final int lt_message=0x7f08000b;
        public static final int lt_neardriver=0x7f080004;
        public static final int lt_offercar=0x7f080003;
        public static final int lt_pointsmall=0x7f080008;
        public static final int lt_question=0x7f080006;
        public static final int lt_share=0x7f080011;
        public static final int lt_systemsettings=0x7f08000f;
        public static final int lt_useprocess=0x7f080007;
        public static final int main_radiogroup=0x7f08001e;
        public static final int map=0x7f08001b;
        public static final int pointsmall=0x7f080015;
        public static final int question=0x7f080017;
        public static final int rl_liuyan=0x7f080019;
        public static final int rl_xinwen=0x7f080014;
        public static final int title=0x7f080025;
        public static final int titlebar_above=0x7f080000;
        public static final int titlebar_top_content=0x7f080012;
        public static final int useprocess=0x7f080016;
        public static final int web_view=0x7f08001c;
        public static final int tv_faile=0x7f08001d;
        public static final int snippet=0x7f080026;
        public static final int tv_carnum=0x7f080027;
        public static final int tv_cartype=0x7f08002a;
        public static final int tv_danshu=0x7f080029;
        public static final int tv_name=0x7f080028;
        public static final int tv_phone=0x7f08002b;
        public static final int tv_title=0x7f080002;
    }
    public static final class layout {
        public static final int act_menu=0x7f030000;
        public static final int act_menu1=0x7f030001;
        public static final int act_menu2=0x7f030002;
        public static final int act_menu3=0x7f030003;
        public static final int act_menu4=0x7f030004;
        public static final int act_more=0x7f030005;
        public static final int act_near_driver=0x7f030006;
        public static final int act_offer_car=0x7f030007;
        public static final int act_premier=0x7f030008;
        public static final int act_share=0x7f030009;
        public static final int act_web_view=0x7f03000a;
        public static final int act_welcome=0x7f03000b;
        public static final int custom_info_contents=0x7f03000c;
        public static final int custom_info_window=0x7f03000d;
    }
    public static final class string {
        public static final int Registration=0x7f060015;
        public static final int aboutus=0x7f060019;
        public static final int advertising_services=0x7f060008;
        public static final int app_name=0x7f060000;
        public static final int cartype=0x7f060010;
        public static final int chehao=0x7f06000d;
        public static final int contactus=0x7f06000c;
        public static final int danshu=0x7f06000e;
        public static final int faile=0x7f060013;
        public static final int findpwd=0x7f060016;
        public static final int freighttrains=0x7f060004;
        public static final int liuyan=0x7f06001c;
        public static final int membercenter=0x7f060017;
        public static final int message=0x7f060014;
        public static final int more=0x7f060006;
        public static final int name=0x7f06000f;
        public static final int neardriver=0x7f060003;
        public static final int network_warning=0x7f060001;
        public static final int nodriver=0x7f060012;
        public static final int offercar=0x7f060002;
        public static final int phone=0x7f060011;
        public static final int pointsmall=0x7f06000a;
        public static final int question=0x7f06000b;
        public static final int reload=0x7f06001a;
        public static final int share=0x7f060005;
        public static final int systemsettings=0x7f060018;
        public static final int title=0x7f060007;
        public static final int title_activity_share=0x7f06001b;
        public static final int useprocess=0x7f060009;
        public static final int xinwen=0x7f06001d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int home_tab_bottom=0x7f070002;
        public static final int menu_text=0x7f070005;
        public static final int more_style=0x7f070003;
        public static final int more_text=0x7f070004;
    }
}
