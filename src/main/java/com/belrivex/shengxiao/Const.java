/*
 * Holds fixed lookup tables shared by both activities: three parallel resource arrays indexed by
 * the same item number from 0 to 11, plus the banner id.
 */
package com.belrivex.shengxiao;

public class Const {
	
	/**
	 * Grid images, one per index; MainActivity shows Rdrawid[i] for each drawn index i.
	 */
	public static int []Rdrawid = { R.drawable.shenxiaoshu,
									R.drawable.shenxiaoniu,
									R.drawable.shenxiaohu,									
									R.drawable.shenxiaotu,									
									R.drawable.shenxiaolong,									
									R.drawable.shenxiaose,									
									R.drawable.shenxiaoma,									
									R.drawable.shenxiaoyang,									
									R.drawable.shenxiaohou,									
									R.drawable.shenxiaoji,									
									R.drawable.shenxiaogou,									
									R.drawable.shenxiaozhu};
	/**
	 * Second image set in the same order, used by ResultActivity as animation frames and as the
	 * final picture.
	 */
	public static int []RdrawidM = { R.drawable.shenxiaoshu_m,
									R.drawable.shenxiaoniu_m,
									R.drawable.shenxiaohu_m,									
									R.drawable.shenxiaotu_m,									
									R.drawable.shenxiaolong_m,									
									R.drawable.shenxiaose_m,									
									R.drawable.shenxiaoma_m,									
									R.drawable.shenxiaoyang_m,									
									R.drawable.shenxiaohou_m,									
									R.drawable.shenxiaoji_m,									
									R.drawable.shenxiaogou_m,									
									R.drawable.shenxiaozhu_m};
	
	/**
	 * Result text ids in the same order, looked up by the index passed to ResultActivity.
	 */
	public static int []Rtextid = { R.string.shenxiao_shu,
									R.string.shenxiao_niu,
									R.string.shenxiao_hu,									
									R.string.shenxiao_tu,									
									R.string.shenxiao_long,									
									R.string.shenxiao_she,									
									R.string.shenxiao_ma,									
									R.string.shenxiao_yang,									
									R.string.shenxiao_hou,									
									R.string.shenxiao_ji,									
									R.string.shenxiao_gou,									
									R.string.shenxiao_zhu};
	/**
	 * Loop bound for all three arrays and for MainActivity's state array, so it must equal their
	 * length.
	 */
	public static final int SHENXIAOCOUNT = 12;
	
	/**
	 * Passed to the banner view in both activities.
	 */
	public static final String Adwo_PID = "YOUR_ADWO_PID";

}
