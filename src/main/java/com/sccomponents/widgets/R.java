package com.sccomponents.widgets;

public final class R {
    public static final class attr {
        public static final int scc_angle_start=2130772254;
        public static final int scc_angle_sweep=2130772255;
        public static final int scc_animate_alpha=2130772281;
        public static final int scc_animate_translation=2130772282;
        public static final int scc_bottom=2130772289;
        public static final int scc_duration=2130772283;
        public static final int scc_fill_area=2130771971;
        public static final int scc_fill_mode=2130771972;
        public static final int scc_halo_size=2130772263;
        public static final int scc_handle_size=2130772284;
        public static final int scc_hide_onclose=2130772286;
        public static final int scc_layout=2130772278;
        public static final int scc_left=2130772287;
        public static final int scc_max_height=2130772276;
        public static final int scc_max_width=2130772275;
        public static final int scc_notches=2130772267;
        public static final int scc_notches_color=2130772265;
        public static final int scc_notches_colors=2130772266;
        public static final int scc_notches_colors_mode=2130771973;
        public static final int scc_notches_length=2130772268;
        public static final int scc_notches_position=2130771974;
        public static final int scc_notches_size=2130772264;
        public static final int scc_offset=2130772285;
        public static final int scc_orientation=2130771975;
        public static final int scc_path_touchable=2130772277;
        public static final int scc_pointer_color=2130772261;
        public static final int scc_pointer_colors=2130772262;
        public static final int scc_pointer_colors_mode=2130771976;
        public static final int scc_pointer_radius=2130772260;
        public static final int scc_progress_color=2130772257;
        public static final int scc_progress_colors=2130772258;
        public static final int scc_progress_colors_mode=2130771977;
        public static final int scc_progress_size=2130772256;
        public static final int scc_right=2130772290;
        public static final int scc_rounded_line=2130772291;
        public static final int scc_snap_to_notches=2130772269;
        public static final int scc_start_open=2130772279;
        public static final int scc_stroke_color=2130772252;
        public static final int scc_stroke_colors=2130772253;
        public static final int scc_stroke_colors_mode=2130771978;
        public static final int scc_stroke_size=2130772251;
        public static final int scc_text_align=2130771979;
        public static final int scc_text_color=2130772272;
        public static final int scc_text_colors=2130772273;
        public static final int scc_text_colors_mode=2130771980;
        public static final int scc_text_position=2130771981;
        public static final int scc_text_size=2130772271;
        public static final int scc_text_tokens=2130772270;
        public static final int scc_text_unbend=2130772274;
        public static final int scc_toggle_ontouch=2130772280;
        public static final int scc_top=2130772288;
        public static final int scc_value=2130772259;
    }
    public static final class id {
        public static final int both=2131755031;
        public static final int center=2131755043;
        public static final int custom=2131755042;
        public static final int draw=2131755035;
        public static final int gradient=2131755037;
        public static final int horizontal=2131755032;
        public static final int inside=2131755039;
        public static final int left=2131755044;
        public static final int middle=2131755040;
        public static final int none=2131755033;
        public static final int outside=2131755041;
        public static final int right=2131755045;
        public static final int solid=2131755038;
        public static final int stretch=2131755036;
        public static final int vertical=2131755034;
    }
    public static final class styleable {
        public static final int ScComponents_scc_angle_start=14;
        public static final int ScComponents_scc_angle_sweep=15;
        public static final int ScComponents_scc_animate_alpha=41;
        public static final int ScComponents_scc_animate_translation=42;
        public static final int ScComponents_scc_bottom=49;
        public static final int ScComponents_scc_duration=43;
        public static final int ScComponents_scc_fill_area=0;
        public static final int ScComponents_scc_fill_mode=1;
        public static final int ScComponents_scc_halo_size=23;
        public static final int ScComponents_scc_handle_size=44;
        public static final int ScComponents_scc_hide_onclose=46;
        public static final int ScComponents_scc_layout=38;
        public static final int ScComponents_scc_left=47;
        public static final int ScComponents_scc_max_height=36;
        public static final int ScComponents_scc_max_width=35;
        public static final int ScComponents_scc_notches=27;
        public static final int ScComponents_scc_notches_color=25;
        public static final int ScComponents_scc_notches_colors=26;
        public static final int ScComponents_scc_notches_colors_mode=2;
        public static final int ScComponents_scc_notches_length=28;
        public static final int ScComponents_scc_notches_position=3;
        public static final int ScComponents_scc_notches_size=24;
        public static final int ScComponents_scc_offset=45;
        public static final int ScComponents_scc_orientation=4;
        public static final int ScComponents_scc_path_touchable=37;
        public static final int ScComponents_scc_pointer_color=21;
        public static final int ScComponents_scc_pointer_colors=22;
        public static final int ScComponents_scc_pointer_colors_mode=5;
        public static final int ScComponents_scc_pointer_radius=20;
        public static final int ScComponents_scc_progress_color=17;
        public static final int ScComponents_scc_progress_colors=18;
        public static final int ScComponents_scc_progress_colors_mode=6;
        public static final int ScComponents_scc_progress_size=16;
        public static final int ScComponents_scc_right=50;
        public static final int ScComponents_scc_rounded_line=51;
        public static final int ScComponents_scc_snap_to_notches=29;
        public static final int ScComponents_scc_start_open=39;
        public static final int ScComponents_scc_stroke_color=12;
        public static final int ScComponents_scc_stroke_colors=13;
        public static final int ScComponents_scc_stroke_colors_mode=7;
        public static final int ScComponents_scc_stroke_size=11;
        public static final int ScComponents_scc_text_align=8;
        public static final int ScComponents_scc_text_color=32;
        public static final int ScComponents_scc_text_colors=33;
        public static final int ScComponents_scc_text_colors_mode=9;
        public static final int ScComponents_scc_text_position=10;
        public static final int ScComponents_scc_text_size=31;
        public static final int ScComponents_scc_text_tokens=30;
        public static final int ScComponents_scc_text_unbend=34;
        public static final int ScComponents_scc_toggle_ontouch=40;
        public static final int ScComponents_scc_top=48;
        public static final int ScComponents_scc_value=19;
        public static final int[] ScComponents={
            2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977,
            2130771978, 2130771979, 2130771980, 2130771981, 2130772251, 2130772252, 2130772253, 2130772254,
            2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262,
            2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270,
            2130772271, 2130772272, 2130772273, 2130772274, 2130772275, 2130772276, 2130772277, 2130772278,
            2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284, 2130772285, 2130772286,
            2130772287, 2130772288, 2130772289, 2130772290, 2130772291
        };
    }
}
