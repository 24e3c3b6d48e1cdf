package jp.co.zaltefen.trans.master.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;

/**
 * マスタ編集ダイアログのコントロール基底クラス
 */
public class PanelAndDialogCtrlBase extends TAppletClientBase {

	/** 入力できる最小日付 (開始日付の初期値) */
	public static final Date minInputDate = new GregorianCalendar(1900, Calendar.JANUARY, 1).getTime();

	/** 入力できる最大日付 (終了日付の初期値) */
	public static final Date maxInputDate = new GregorianCalendar(2099, Calendar.DECEMBER, 31).getTime();
}
