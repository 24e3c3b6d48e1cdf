/*
 * Runs a modal-style lookup of master or slip records through one servlet and shows the matches in
 * the dialog's table. The constructor fixes a screen type, one of the int constants, and callers
 * set filter fields through the setters. searchData then calls reflesh, where setCondition picks a
 * builder for that type that passes FLAG plus filters to addSendValues, taken from those fields
 * and the dialog's text boxes. The result records are cut into per-type column rows for the table,
 * and the settle button is enabled only when at least one row came back. getCurrencyInfo then
 * reads the chosen row. Fields are read only when a search runs, so setters must be called before
 * searchData to take effect.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.DataViewModel;
import com.klg.jclass.table.TableDataModel;

import java.awt.Frame;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 参照ダイアログコントローラクラス
 */
public class ARRefDialogCtrl extends TAppletClientBase {

	/**
	 * Created by the constructor with this controller passed in; every builder reads its filter
	 * boxes, and the table and settle button are reached through it.
	 */
	private ARRefDialog dialog;

	/**
	 * Shared by reflesh and setCmpCondition, so every request from this class goes to the same
	 * servlet and is told apart only by the FLAG value.
	 */
	private static final String TARGET_SERVLET = "ARRefDialogServlet";

	/** 元帳 */
	public static final int AR_KMK_MST = 100;

	/** 補助 */
	public static final int AR_HKM_MST = 101;

	/** Class4 */
	public static final int AR_UKM_MST = 102;

	/** 部門 */
	public static final int AR_BMN_MST = 103;

	/** 税コード */
	public static final int AR_SZEI_MST = 104;

	/** 取引先 */
	public static final int AR_TRI_MST = 105;

	/** 部門2 */
	public static final int AR_BMN_MST2 = 106;

	/** 科目2 */
	public static final int AR_KMK_MST2 = 107;

	/** 口座 */
	public static final int AR_CBK_MST = 108;

	/** 請求先 */
	public static final int AR_SEI_MST = 109;

	/** コントロール */
	public static final int AR_CTL_MST = 110;

	/** 伝票摘要区分 */
	public static final int DEN_TEK_KBN = 200;

	/** 行摘要区分 */
	public static final int GYO_TEK_KBN = 201;

	/** 通貨 */
	public static final int CUR_MST = 202;

	/** 社員 */
	public static final int EMP_MST = 203;

	/** KNR1 */
	public static final int KNR1_MST = 204;

	/** KNR2 */
	public static final int KNR2_MST = 205;

	/** KNR3 */
	public static final int KNR3_MST = 206;

	/** KNR4 */
	public static final int KNR4_MST = 207;

	/** KNR5 */
	public static final int KNR5_MST = 208;

	/** KNR6 */
	public static final int KNR6_MST = 209;

	/** 会社 */
	public static final int K_KAI = 210;

	/** 経費科目 */
	public static final int KMK_TK_MST = 211;

	/** C/F */
	public static final int CFL_MST = 212;

	/** 入金残高 */
	public static final int ZGN_MST = 213;

	/** ユーザーマスタ */
	public static final int USR_MST = 214;

	/** GLヘッダ */
	public static final int GL_SWK_HDR = 215;

	/** 画面種類 */
	private int gamenType = 0;

	/**
	 * 科目諸口残高集計区表示フラグ
	 */
	private String kmkCntGl = "";

	/**
	 * 科目コード
	 */
	private String kmkCode = "";

	/**
	 * 伝票日付
	 */
	private String slipDate = "";

	/**
	 * 決算区分
	 */
	private String kesiKbn = "";

	/**
	 * 集計区分
	 */
	private String sumKbn = "";

	/**
	 * 会社コード
	 */
	private String kaiCode = "";

	/**
	 * 振替区分
	 */
	private String furikaeFlg = "";

	/**
	 * 補助コード
	 */
	private String hkmCode = "";

	/**
	 * 内訳コード
	 */
	private String ukmCode = "";

	/**
	 * 伝票データ区分
	 */
	private String dataKbn = "";

	/**
	 * 貸方通貨指定
	 */
	private String curCode = "";

	/**
	 * 借方部門指定
	 */
	private String bmnCode = "";

	/**
	 * 借方入金コード選択フラグ
	 */
	private String excFlg = "";

	/**
	 * 借方使用
	 */
	private String nyuKin = "";

	/**
	 * 貸方使用
	 */
	private String shutsuKin = "";

	/**
	 * 使用部門(IN）
	 */
	private String dpkSsk = "";

	/**
	 * 部門区分(IN）
	 */
	private String bmnKbn = "";

	/**
	 * 部署階層上位部門コード(IN）
	 */
	private String upBmnCode = "";

	/**
	 * 部署階層レベル(IN）
	 */
	private String dpkLvl = "";

	/**
	 * 基準部門コード(IN）
	 */
	private String baseBmnCode = "";

	/**
	 * 基準部門階層レベル(IN）
	 */
	private String baseDpkLvl = "";

	/**
	 * 仕訳伝票種類
	 */
	private String swkDenSyu = "";

	/**
	 * 仕訳更新区分
	 */
	private String swkUpdKbn = "";

	/**
	 * 開始コード
	 */
	private String startCode = "";

	/**
	 * 終了コード
	 */
	private String endCode = "";

	/**
	 * 経費精算 経費科目コード
	 */
	private String kmtCode = "";

	/**
	 * 経費精算 経費科目マスタ区分
	 */
	private String kmtKbn = "";

	/**
	 * 社員マスタ部門指定フラグ
	 */
	private String depCodeKbn = "";

	/**
	 * 社員マスタ表示部門
	 */
	private String depCode = "";

	/**
	 * 使用区分フラグ
	 */
	private String useUsKbnFlg = "0";

	/**
	 * 描画が必要な列数
	 */
	private int numReferColumn = 0;

	/**
	 * コンストラクタ
	 *
	 * @param parent
	 * @param gamenKbn
	 */
	public ARRefDialogCtrl(Frame parent, int gamenKbn) {
		// Must come before lockBtn below, which reaches dialog.btnSettle; with the order swapped
		// the field would still be null. The screen type is also handed to the dialog.
		dialog = new ARRefDialog(parent, true, this, gamenKbn);

		// Nothing in this class changes gamenType afterwards, so one controller always builds the
		// same kind of request and cuts result rows the same way.
		gamenType = gamenKbn;
		// Settle stays disabled until a search returns at least one row (see the end of reflesh).
		lockBtn(false);
	}

	/**
	 * 表示
	 */
	public void show() {
		dialog.setVisible(true);
	}

	/**
	 * Exposes the dialog's isSettle field; this class only reads it and never sets it.
	 */
	public boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 決定ボタンの制御
	 *
	 * @param bol
	 */
	void lockBtn(boolean bol) {
		// true enables and false disables settle; reflesh passes whether the result had any rows.
		dialog.btnSettle.setEnabled(bol);
	}

	/**
	 * Hides the dialog before disposing it, which releases its native window resources.
	 */
	void disposeDialog() {
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * 検索ボタン
	 *
	 * @param msgFlg
	 */
	void searchData(boolean msgFlg) {
		// reflesh both sends the request and fills the table, so the row count checked below is
		// the count from this search.
		try {
			reflesh();

			// An empty result leaves focus in the code box so the user can change the filter;
			// warning W00100 is shown only when msgFlg is true, so searchData(false) stays silent.
			if (dialog.ssJournal.getDataSource().getNumRows() == 0) {
				if (msgFlg) {
					super.showMessage(dialog, "W00100");
				}

				dialog.txtCode.requestFocus();
				return;
			}

			// With at least one row, focus moves to the table so a row can be chosen straight
			// away.
			dialog.ssJournal.requestFocus();
		} catch (IOException e) {
			// An IOException from the servlet call is reported against the parent frame with
			// message E00009, and the table keeps whatever it held before.
			errorHandler(dialog.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 検索ボタン
	 */
	void searchData() {
		// The no-argument form always shows the empty-result warning.
		searchData(true);
	}

	/**
	 * 科目諸口残高集計区表示フラグを設定
	 *
	 * @param kmkCntGl
	 */
	public void setKmkCntGl(String kmkCntGl) {
		// Sent as KMK_CNT_GL, and only by the AR_KMK_MST builder.
		this.kmkCntGl = kmkCntGl;
	}

	/**
	 * 科目コードを設定
	 *
	 * @param strKmkCode
	 */
	public void setKmkCode(String strKmkCode) {
		// Used as KMK_CODE by the AR_HKM_MST, AR_UKM_MST and AR_SZEI_MST builders; the AR_KMK_MST
		// builders send the code box text instead.
		kmkCode = strKmkCode;
	}

	/**
	 * 伝票日付を設定
	 *
	 * @param slipDate
	 */
	public void setSlipDate(String slipDate) {
		// Sent as SLIP_DATE by most builders (the AR_KMK_MST, AR_HKM_MST, AR_UKM_MST, AR_SZEI_MST,
		// AR_BMN_MST, summary, currency, employee, KNR and company-environment ones), but not by
		// the others.
		this.slipDate = slipDate;
	}

	/**
	 * 決算区分を設定
	 *
	 * @param kesiKbn
	 */
	public void setKesiKbn(String kesiKbn) {
		// Sent as KESI_KBN, only for AR_KMK_MST.
		this.kesiKbn = kesiKbn;
	}

	/**
	 * 集計区分を設定
	 *
	 * @param sumKbn
	 */
	public void setSumKbn(String sumKbn) {
		// Sent as SUM_KBN for AR_KMK_MST and CFL_MST.
		this.sumKbn = sumKbn;
	}

	/**
	 * 会社コードを設定
	 *
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		// Null or empty makes each builder fall back to the login user's company code; K_KAI and
		// setCmpCondition ignore it.
		this.kaiCode = kaiCode;
	}

	/**
	 * 振替区分を設定
	 *
	 * @param furikaeFlg
	 */
	public void setFurikaeFlg(String furikaeFlg) {
		// Sent as FURIKAE_FLG for AR_KMK_MST, AR_HKM_MST and AR_UKM_MST.
		this.furikaeFlg = furikaeFlg;
	}

	/**
	 * 補助コード
	 *
	 * @param hkmCode
	 */
	public void setHkmCode(String hkmCode) {
		// Narrows AR_UKM_MST and AR_SZEI_MST searches as HKM_CODE.
		this.hkmCode = hkmCode;
	}

	/**
	 * 内訳コード
	 *
	 * @param ukmCode
	 */
	public void setUkmCode(String ukmCode) {
		// Only the AR_SZEI_MST builder sends it, as UKM_CODE.
		this.ukmCode = ukmCode;
	}

	/**
	 * 伝票データ区分
	 *
	 * @param dataKbn
	 */
	public void setDataKbn(String dataKbn) {
		// Sent as DATA_KBN with both summary types.
		this.dataKbn = dataKbn;
	}

	/**
	 * 貸方通貨指定
	 *
	 * @param curCode
	 */
	public void setCurCode(String curCode) {
		// Sent as CUR_CODE, only by the K_KAI builder.
		this.curCode = curCode;
	}

	/**
	 * 借方部門指定
	 *
	 * @param bmnCode
	 */
	public void setBmnCode(String bmnCode) {
		// Sent as BMN_CODE, only for AR_KMK_MST; the department builders send the code box as
		// DEP_CODE instead.
		this.bmnCode = bmnCode;
	}

	/**
	 * 借方入金コード選択フラグ
	 *
	 * @param excFlg
	 */
	public void setExcFlg(String excFlg) {
		// Sent as EXC_FLG, only for AR_KMK_MST.
		this.excFlg = excFlg;
	}

	/**
	 * 借方使用
	 *
	 * @param nyuKin
	 */
	public void setNyuKin(String nyuKin) {
		// Sent as NYU_KIN for AR_KMK_MST, AR_HKM_MST and AR_UKM_MST.
		this.nyuKin = nyuKin;
	}

	/**
	 * 貸方使用
	 *
	 * @param shutsuKin
	 */
	public void setShutsuKin(String shutsuKin) {
		// Sent as SHUTSU_KIN for the same three types as nyuKin.
		this.shutsuKin = shutsuKin;
	}

	/**
	 * 使用部門(IN）
	 *
	 * @param dpkSsk
	 */
	public void setDpkSsk(String dpkSsk) {
		// This and the next five hierarchy values are sent only by the AR_BMN_MST builder;
		// AR_BMN_MST2 ignores them.
		this.dpkSsk = dpkSsk;
	}

	/**
	 * 部門区分(IN）
	 *
	 * @param bmnKbn
	 */
	public void setBmnKbn(String bmnKbn) {
		this.bmnKbn = bmnKbn;
	}

	/**
	 * 部署階層上位部門コード(IN）
	 *
	 * @param upBmnCode
	 */
	public void setUpBmnCode(String upBmnCode) {
		this.upBmnCode = upBmnCode;
	}

	/**
	 * 部署階層レベル(IN）
	 *
	 * @param dpkLvl
	 */
	public void setDpkLvl(String dpkLvl) {
		this.dpkLvl = dpkLvl;
	}

	/**
	 * 基準部門コード(IN）
	 *
	 * @param baseBmnCode
	 */
	public void setBaseBmnCode(String baseBmnCode) {
		this.baseBmnCode = baseBmnCode;
	}

	/**
	 * 基準部門階層レベル(IN）
	 *
	 * @param baseDpkLvl
	 */
	public void setBaseDpkLvl(String baseDpkLvl) {
		this.baseDpkLvl = baseDpkLvl;
	}

	/**
	 * 仕訳伝票種類
	 *
	 * @param swkDenSyu
	 */
	public void setSwkDenSyu(String swkDenSyu) {
		// Sent as SWK_DEN_SYU, only for GL_SWK_HDR.
		this.swkDenSyu = swkDenSyu;
	}

	/**
	 * 仕訳更新区分
	 *
	 * @param swkUpdKbn
	 */
	public void setSwkUpdKbn(String swkUpdKbn) {
		// Sent as SWK_UPD_KBN, only for GL_SWK_HDR.
		this.swkUpdKbn = swkUpdKbn;
	}

	/**
	 * 開始コードを設定
	 *
	 * @param startCode
	 */
	public void setStartCode(String startCode) {
		// Appended by reflesh to every search, whatever the type, as START_CODE.
		this.startCode = startCode;
	}

	/**
	 * 終了コードを設定
	 *
	 * @param endCode
	 */
	public void setEndCode(String endCode) {
		// Appended to every search as END_CODE, right after START_CODE.
		this.endCode = endCode;
	}

	/**
	 * 経費科目コードを設定
	 *
	 * @param kmtCode
	 */
	public void setKmtCode(String kmtCode) {
		// Sent as KMT_CODE by the AR_KMK_MST builder; the KMK_TK_MST builder sends the code box
		// under that key instead.
		this.kmtCode = kmtCode;
	}

	/**
	 * 経費科目区分を設定
	 *
	 * @param kmtKbn
	 */
	public void setKmtKbn(String kmtKbn) {
		// Sent as KMT_KBN, only for AR_KMK_MST.
		this.kmtKbn = kmtKbn;
	}

	/**
	 * 社員マスタ部門指定フラグ
	 *
	 * @param depCodeKbn
	 */
	public void setDepCodeKbn(String depCodeKbn) {
		// Sent as DEP_CODE_KBN, only for EMP_MST.
		this.depCodeKbn = depCodeKbn;
	}

	/**
	 * 社員マスタ表示部門
	 *
	 * @param depCode
	 */
	public void setDepCode(String depCode) {
		// Sent as DEP_CODE for EMP_MST; the same key carries the code box text in the department
		// builders.
		this.depCode = depCode;
	}

	/**
	 * 使用区分フラグ
	 *
	 * @param useUsKbnFlg
	 */
	public void setUseUsKbnFlg(String useUsKbnFlg) {
		// Starts as "0" rather than empty and is sent only by the AR_SZEI_MST builder.
		this.useUsKbnFlg = useUsKbnFlg;
	}

	/**
	 * Servlet通信用の条件設定メソッド
	 */
	private void setCondition() {
		// Screen types share builders: the two summary types differ only in the TEK_KBN value ("0"
		// or "1"), and the six KNR types differ only in KNR_FLAG ("1" to "6"). AR_KMK_MST maps to
		// setLevKmkMstCondition and AR_KMK_MST2 to setKmkMstCondition, and the department pair
		// maps the same way. With no default, an unlisted type sends only the start and end codes.
		switch (gamenType) {
			case AR_KMK_MST:
				setLevKmkMstCondition();
				break;
			case AR_HKM_MST:
				setHkmMstCondition();
				break;
			case AR_UKM_MST:
				setUkmMstCondition();
				break;
			case AR_BMN_MST:
				setLevBmnMstCondition();
				break;
			case AR_SZEI_MST:
				setSzeiMstCondition();
				break;
			case AR_TRI_MST:
				setTriMstCondition();
				break;
			case AR_BMN_MST2:
				setBmnMstCondition();
				break;
			case AR_KMK_MST2:
				setKmkMstCondition();
				break;
			case AR_CBK_MST:
				setCbkMstCondition();
				break;
			case AR_SEI_MST:
				setArSeiMstCondition();
				break;
			case AR_CTL_MST:
				setArCtlMstCondition();
				break;
			case DEN_TEK_KBN:
				setTekMstCondition("0");
				break;
			case GYO_TEK_KBN:
				setTekMstCondition("1");
				break;
			case CUR_MST:
				setCurMstCondition();
				break;
			case EMP_MST:
				setEmpMstCondition();
				break;
			case KNR1_MST:
				setKnrMstCondition("1");
				break;
			case KNR2_MST:
				setKnrMstCondition("2");
				break;
			case KNR3_MST:
				setKnrMstCondition("3");
				break;
			case KNR4_MST:
				setKnrMstCondition("4");
				break;
			case KNR5_MST:
				setKnrMstCondition("5");
				break;
			case KNR6_MST:
				setKnrMstCondition("6");
				break;
			case K_KAI:
				setEnvMstCondition();
				break;
			case KMK_TK_MST:
				setKmkTkMstCondition();
				break;
			case CFL_MST:
				setCflMstCondition();
				break;
			case ZGN_MST:
				setZgnMstCondition();
				break;
			case USR_MST:
				setUsrMstCondition();
				break;
			case GL_SWK_HDR:
				setGlSwkHdrCondition();
				break;
		}
	}

	/**
	 * 画面情報を取得します。
	 *
	 * @throws IOException
	 */
	private void reflesh() throws IOException {
		setCondition();

		// 開始コード
		addSendValues("START_CODE", Util.avoidNull(startCode));
		// 終了コード
		addSendValues("END_CODE", Util.avoidNull(endCode));

		// A false return goes to errorHandler(dialog), but the method does not return there, so
		// the result list below is still read.
		if (!super.request(TARGET_SERVLET)) {
			super.errorHandler(dialog);
		}

		// One Vector per result record, in the order getResultList gives them; this is the table
		// model handed to the dialog.
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = getResultList().iterator();
		int row = 0;
		while (recordIte.hasNext()) {
			// Each record is a positional List, and the cases below choose which positions become
			// visible columns, so column order in the table depends on the type.
			List dataList = (List) recordIte.next();
			Vector<String> colum = new Vector<String>();
			// Any exception while picking positions, such as an index past the record's end or a
			// non-String value, ends picking for that record. The row is still added with the
			// columns gathered so far.
			try {
				switch (gamenType) {
					case AR_KMK_MST: { // 元帳
						// Four columns from positions 1, 3, 4 and 8.
						colum.add((String) dataList.get(1));
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(4));
						colum.add((String) dataList.get(8));
						break;
					}
					case AR_HKM_MST: { // 補助
						colum.add((String) dataList.get(2));
						colum.add((String) dataList.get(4));
						colum.add((String) dataList.get(5));
						colum.add((String) dataList.get(6));
						break;
					}
					case AR_UKM_MST: { // Class4
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(5));
						colum.add((String) dataList.get(6));
						break;
					}

					// Twelve types share this three-column layout taken from positions 1, 3 and 4.
					case AR_BMN_MST: // 部門
					case KNR1_MST: // KNR1
					case KNR2_MST: // KNR2
					case KNR3_MST: // KNR3
					case KNR4_MST: // KNR4
					case KNR5_MST: // KNR5
					case KNR6_MST: // KNR6
					case CUR_MST: // 通貨
					case EMP_MST: // 社員マスタ
					case KMK_TK_MST: // 経費科目
					case CFL_MST: // C/F
					case AR_BMN_MST2: { // 部門
						colum.add((String) dataList.get(1));
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(4));
						break;
					}
					// The AR_KMK_MST2 result layout starts at position 0, unlike AR_KMK_MST's;
					// four columns from positions 0 to 3.
					case AR_KMK_MST2:
						// 科目
						colum.add((String) dataList.get(0));
						colum.add((String) dataList.get(1));
						colum.add((String) dataList.get(2));
						colum.add((String) dataList.get(3));
						break;
					// These five types take the first three positions unchanged.
					case AR_SZEI_MST: // 税コード
					case AR_TRI_MST: // 取引先
					case AR_CBK_MST: // 口座
					case AR_SEI_MST: // 請求先
					case AR_CTL_MST: // コントロール
						colum.add((String) dataList.get(0));
						colum.add((String) dataList.get(1));
						colum.add((String) dataList.get(2));
						break;
					// Both summary types use positions 3, 4 and 5; their records differ only by
					// the TEK_KBN sent.
					case DEN_TEK_KBN: // 伝票摘要区分
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(4));
						colum.add((String) dataList.get(5));
						break;
					case GYO_TEK_KBN: // 行摘要区分
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(4));
						colum.add((String) dataList.get(5));
						break;
					// K_KAI skips position 1, giving two columns from 0 and 2; ZGN_MST below takes
					// 0 and 1.
					case K_KAI: // 会社
						colum.add((String) dataList.get(0));
						colum.add((String) dataList.get(2));
						break;
					case ZGN_MST: // 入金残高
						colum.add((String) dataList.get(0));
						colum.add((String) dataList.get(1));
						break;
					case USR_MST: // ユーザーマスタ
						colum.add((String) dataList.get(1));
						colum.add((String) dataList.get(5));
						colum.add((String) dataList.get(6));
						colum.add((String) dataList.get(2));
						// Position 1 appears twice: raw as the first column and again here
						// reparsed and reformatted through DateUtil. If that conversion throws,
						// the catch leaves the row with its first four columns, and position 14 is
						// not added.
						colum.add(DateUtil.toYMDString(DateUtil.toYMDDate(((String) dataList.get(1)))));
						colum.add((String) dataList.get(14));
						break;
					case GL_SWK_HDR: // GLヘッダ
						colum.add((String) dataList.get(2));
						// Three columns: position 2, then position 1 reformatted as a date, then
						// position 14; a failed date conversion leaves only the first column.
						colum.add(DateUtil.toYMDString(DateUtil.toYMDDate(((String) dataList.get(1)))));
						colum.add((String) dataList.get(14));
						break;

				}
			} catch (Exception e) {
			}

			// row always equals cells.size() here, so this appends; a row index in the table
			// matches the record's place in the result list.
			cells.add(row, colum);
			row++;
		}

		// For example, zero records disable settle and three records enable it; searchData then
		// uses the table's row count for focus and warning.
		if (cells.size() == 0) {
			lockBtn(false);
		} else {
			lockBtn(true);
		}

		// This replaces the dialog's data, so results from an earlier search do not stay in the
		// table.
		dialog.setDataList(cells);
	}

	/**
	 * 現在行を取得
	 *
	 * @return 現在アクティブ行
	 */
	public String[] getCurrencyInfo() {
		// Reads the table's current row, then takes cells left to right from column 0.
		int numRow = dialog.ssJournal.getCurrentRow();
		DataViewModel dataView = dialog.ssJournal.getDataView();
		int numClmn;
		// A positive numReferColumn caps how many columns are read. For example, USR_MST rows have
		// six columns, and with numReferColumn 2 only the first two come back. Zero or less means
		// every column of the data source.
		if (numReferColumn > 0) {
			numClmn = numReferColumn;
		} else {
			numClmn = dialog.ssJournal.getDataSource().getNumColumns();
		}
		String[] result = new String[numClmn];
		for (int i = 0; i < numClmn; i++) {
			// Cells go through the data view cast to TableDataModel, so values follow the view's
			// row order rather than the raw cells Vector.
			result[i] = (String) ((TableDataModel) dataView).getTableDataItem(numRow, i);
		}

		return result;
	}

	/**
	 * 現在行を取得
	 *
	 * @param clmn
	 * @return 現在アクティブ行
	 */
	public String[] getCurrencyInfo(int clmn) {
		// The count is stored, not just used once, so later calls to the no-argument form keep the
		// same limit until it is reset.
		setNumReferColumn(clmn);
		return getCurrencyInfo();
	}

	/**
	 * 元帳科目マスター画面設定
	 */
	private void setLevKmkMstCondition() {

		// A non-null, non-empty kaiCode wins; otherwise the login user's company is used. Every
		// builder except K_KAI repeats this rule.
		String strKaiCode = "";
		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		// The three filter boxes are read when the request is built, so text typed after a search
		// has effect only on the next search.
		String strKmkCode = dialog.txtCode.getText();
		String strKmkName = dialog.txtAbbreviationName.getText();
		String strKmkName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_KMK_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 科目コード
		addSendValues("KMK_CODE", StringUtil.convertPrm(Util.avoidNull(strKmkCode)));
		// 科目名（略称）
		addSendValues("KMK_NAME", StringUtil.convertPrm(Util.avoidNull(strKmkName)));
		// 科目名（検索用）
		addSendValues("KMK_NAME_K", StringUtil.convertPrm(Util.avoidNull(strKmkName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		// 決算取込区分
		addSendValues("KESI_KBN", Util.avoidNull(kesiKbn));
		// 集計区分
		addSendValues("SUM_KBN", Util.avoidNull(sumKbn));
		// 科目諸口残高集計区表示フラグを追加
		addSendValues("KMK_CNT_GL", Util.avoidNull(kmkCntGl));
		// 借方部門指定
		addSendValues("BMN_CODE", Util.avoidNull(bmnCode));
		// 借方入金コード選択フラグ
		addSendValues("EXC_FLG", Util.avoidNull(excFlg));
		// 借方使用
		addSendValues("NYU_KIN", Util.avoidNull(nyuKin));
		// 貸方使用
		addSendValues("SHUTSU_KIN", Util.avoidNull(shutsuKin));
		// 振替出金フラグ
		addSendValues("FURIKAE_FLG", Util.avoidNull(furikaeFlg));
		// 経費精算 経費科目マスタ区分
		addSendValues("KMT_KBN", Util.avoidNull(kmtKbn));
		// 経費精算 経費科目コード
		addSendValues("KMT_CODE", Util.avoidNull(kmtCode));
	}

	/**
	 * 科目マスター画面設定
	 */
	private void setKmkMstCondition() {

		// Same company rule and text filters as the AR_KMK_MST builder, but under FLAG AR_KMK_MST2
		// and with none of the slip date, division, department or expense fields.
		String strKaiCode = "";
		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		String strKmkCode = dialog.txtCode.getText();
		String strKmkName = dialog.txtAbbreviationName.getText();
		String strKmkName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_KMK_MST2");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 科目コード
		addSendValues("KMK_CODE", StringUtil.convertPrm(Util.avoidNull(strKmkCode)));
		// 科目名（略称）
		addSendValues("KMK_NAME", StringUtil.convertPrm(Util.avoidNull(strKmkName)));
		// 科目名（検索用）
		addSendValues("KMK_NAME_K", StringUtil.convertPrm(Util.avoidNull(strKmkName_K)));

	}

	/**
	 * 補助マスター画面設定
	 */
	private void setHkmMstCondition() {

		// Sub codes are searched within the kmkCode field's account: that field goes as KMK_CODE,
		// while the boxes supply the sub code and names.
		String strKaiCode = "";
		String strHkmCode = "";
		String strHkmName = "";
		String strHkmName_K = "";
		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strHkmCode = dialog.txtCode.getText();
		strHkmName = dialog.txtAbbreviationName.getText();
		strHkmName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_HKM_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 科目コード
		addSendValues("KMK_CODE", Util.avoidNull(kmkCode));
		// 補助コード
		addSendValues("HKM_CODE", StringUtil.convertPrm(Util.avoidNull(strHkmCode)));
		// 補助名
		addSendValues("HKM_NAME", StringUtil.convertPrm(Util.avoidNull(strHkmName)));
		// 補助名（検索用）
		addSendValues("HKM_NAME_K", StringUtil.convertPrm(Util.avoidNull(strHkmName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		// 振替区分
		addSendValues("FURIKAE_FLG", Util.avoidNull(furikaeFlg));
		// 借方使用
		addSendValues("NYU_KIN", Util.avoidNull(nyuKin));
		// 貸方使用
		addSendValues("SHUTSU_KIN", Util.avoidNull(shutsuKin));
	}

	/**
	 * Class4マスター画面設定
	 */
	private void setUkmMstCondition() {

		// kmkCode and hkmCode come from fields and fix the parent codes; the boxes filter the
		// Class4 code and names.
		String strKaiCode = "";
		String strUkmCode = "";
		String strUkmName = "";
		String strUkmName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strUkmCode = dialog.txtCode.getText();
		strUkmName = dialog.txtAbbreviationName.getText();
		strUkmName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_UKM_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 科目コード
		addSendValues("KMK_CODE", Util.avoidNull(kmkCode));
		// 補助コード
		addSendValues("HKM_CODE", Util.avoidNull(hkmCode));
		// Class4コード
		addSendValues("UKM_CODE", StringUtil.convertPrm(Util.avoidNull(strUkmCode)));
		// Class4名
		addSendValues("UKM_NAME", StringUtil.convertPrm(Util.avoidNull(strUkmName)));
		// Class4名（検索用）
		addSendValues("UKM_NAME_K", StringUtil.convertPrm(Util.avoidNull(strUkmName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		// 振替区分
		addSendValues("FURIKAE_FLG", Util.avoidNull(furikaeFlg));
		// 借方使用
		addSendValues("NYU_KIN", Util.avoidNull(nyuKin));
		// 貸方使用
		addSendValues("SHUTSU_KIN", Util.avoidNull(shutsuKin));
	}

	/**
	 * 税コード画面設定
	 */
	private void setSzeiMstCondition() {

		// Tax codes are filtered by the boxes plus the account, sub and breakdown fields, and
		// USE_US_KBN_FLG, which defaults to "0".
		String strKaiCode = "";
		String strZeiCode = "";
		String strZeiName = "";
		String strZeiName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strZeiCode = dialog.txtCode.getText();
		strZeiName = dialog.txtAbbreviationName.getText();
		strZeiName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_SZEI_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 税コード
		addSendValues("ZEI_CODE", StringUtil.convertPrm(Util.avoidNull(strZeiCode)));
		// 税科目名
		addSendValues("ZEI_NAME", StringUtil.convertPrm(Util.avoidNull(strZeiName)));
		// 税科目名（検索用）
		addSendValues("ZEI_NAME_K", StringUtil.convertPrm(Util.avoidNull(strZeiName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		// 科目コード
		addSendValues("KMK_CODE", Util.avoidNull(kmkCode));
		// 補助コード
		addSendValues("HKM_CODE", Util.avoidNull(hkmCode));
		// 内訳コード
		addSendValues("UKM_CODE", Util.avoidNull(ukmCode));
		// 使用区分フラグ
		addSendValues("USE_US_KBN_FLG", Util.avoidNull(useUsKbnFlg));

	}

	/**
	 * 取引先マスター画面設定
	 */
	private void setTriMstCondition() {

		// Only the company and the three text filters are sent; no slip date.
		String strKaiCode = "";
		String strTriCode = "";
		String strTriName = "";
		String strTriName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strTriCode = dialog.txtCode.getText();
		strTriName = dialog.txtAbbreviationName.getText();
		strTriName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_TRI_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 取引先コード
		addSendValues("TRI_CODE", StringUtil.convertPrm(Util.avoidNull(strTriCode)));
		// 取引先名
		addSendValues("TRI_NAME", StringUtil.convertPrm(Util.avoidNull(strTriName)));
		// 取引先名（検索用）
		addSendValues("TRI_NAME_K", StringUtil.convertPrm(Util.avoidNull(strTriName_K)));
	}

	/**
	 * コントロールマスター画面設定
	 */
	private void setArCtlMstCondition() {

		// The third filter comes from the dtDate date control instead of txtNameForSearch.
		String strKaiCode = "";
		String strCode = "";
		String strName = "";
		String strDate = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strCode = dialog.txtCode.getText();
		strName = dialog.txtAbbreviationName.getText();
		// The date control value is formatted with DateUtil.toYMDString and then, unlike other
		// dates here, also passed through convertPrm.
		strDate = DateUtil.toYMDString(dialog.dtDate.getValue());

		// 画面情報を設定
		addSendValues("FLAG", "AR_CTL_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// コントロールコード
		addSendValues("CTL_CODE", StringUtil.convertPrm(Util.avoidNull(strCode)));
		// コントロール名
		addSendValues("CTL_NAME", StringUtil.convertPrm(Util.avoidNull(strName)));
		// コントロール日
		addSendValues("CTL_DATE", StringUtil.convertPrm(Util.avoidNull(strDate)));

	}

	/**
	 * 請求先マスター画面設定
	 */
	private void setArSeiMstCondition() {

		// Company plus the three text filters under FLAG AR_SEI_MST.
		String strKaiCode = "";
		String strCode = "";
		String strName = "";
		String strName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strCode = dialog.txtCode.getText();
		strName = dialog.txtAbbreviationName.getText();
		strName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_SEI_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 請求先コード
		addSendValues("SEI_CODE", StringUtil.convertPrm(Util.avoidNull(strCode)));
		// 請求先名
		addSendValues("SEI_NAME", StringUtil.convertPrm(Util.avoidNull(strName)));
		// 請求先名（検索用）
		addSendValues("SEI_NAME_K", StringUtil.convertPrm(Util.avoidNull(strName_K)));

	}

	/**
	 * 部門マスター画面設定
	 */
	private void setLevBmnMstCondition() {

		// Beyond the text filters and slip date, this sends the six department hierarchy fields;
		// AR_BMN_MST2's builder omits them all.
		String strKaiCode = "";
		String strKnrCode = "";
		String strKnrName = "";
		String strKnrName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strKnrCode = dialog.txtCode.getText();
		strKnrName = dialog.txtAbbreviationName.getText();
		strKnrName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_BMN_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 部門コード
		addSendValues("DEP_CODE", StringUtil.convertPrm(Util.avoidNull(strKnrCode)));
		// 部門名
		addSendValues("DEP_NAME", StringUtil.convertPrm(Util.avoidNull(strKnrName)));
		// 部門名（検索用）
		addSendValues("DEP_NAME_K", StringUtil.convertPrm(Util.avoidNull(strKnrName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		// 使用部門(IN）
		addSendValues("DPK_SSK", Util.avoidNull(dpkSsk));
		// 部門区分(IN）
		addSendValues("BMN_KBN", Util.avoidNull(bmnKbn));
		// 上位部門コード(IN）
		addSendValues("UP_BMN_CODE", Util.avoidNull(upBmnCode));
		// 階層レベル(IN）
		addSendValues("DPK_LVL", Util.avoidNull(dpkLvl));
		// 基準部門コード(IN）
		addSendValues("BASE_BMN_CODE", Util.avoidNull(baseBmnCode));
		// 基準部門階層レベル(IN）
		addSendValues("BASE_DPK_LVL", Util.avoidNull(baseDpkLvl));

	}

	/**
	 * 部門マスター画面設定
	 */
	private void setBmnMstCondition() {

		// Same text filters and DEP_* keys as AR_BMN_MST, but no slip date or hierarchy values.
		String strKaiCode = "";
		String strKnrCode = "";
		String strKnrName = "";
		String strKnrName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strKnrCode = dialog.txtCode.getText();
		strKnrName = dialog.txtAbbreviationName.getText();
		strKnrName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_BMN_MST2");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 部門コード
		addSendValues("DEP_CODE", StringUtil.convertPrm(Util.avoidNull(strKnrCode)));
		// 部門名
		addSendValues("DEP_NAME", StringUtil.convertPrm(Util.avoidNull(strKnrName)));
		// 部門名（検索用）
		addSendValues("DEP_NAME_K", StringUtil.convertPrm(Util.avoidNull(strKnrName_K)));
	}

	/**
	 * 口座マスター画面設定
	 */
	private void setCbkMstCondition() {

		// Company plus the three text filters under FLAG AR_CBK_MST.
		String strKaiCode = "";
		String strCbkCode = "";
		String strCbkName = "";
		String strCbkName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strCbkCode = dialog.txtCode.getText();
		strCbkName = dialog.txtAbbreviationName.getText();
		strCbkName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "AR_CBK_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 口座コード
		addSendValues("CBK_CODE", StringUtil.convertPrm(Util.avoidNull(strCbkCode)));
		// 口座名
		addSendValues("CBK_NAME", StringUtil.convertPrm(Util.avoidNull(strCbkName)));
		// 口座名（検索用）
		addSendValues("CBK_NAME_K", StringUtil.convertPrm(Util.avoidNull(strCbkName_K)));
	}

	/**
	 * 摘要マスター画面設定
	 *
	 * @param strTekKbn
	 */
	private void setTekMstCondition(String strTekKbn) {

		// strTekKbn arrives from setCondition as "0" or "1" and is sent without avoidNull or
		// convertPrm; FLAG is TEK_MST for both summary types.
		String strKaiCode = "";
		String strTekCode = "";
		String strTekName = "";
		String strTekName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strTekCode = dialog.txtCode.getText();
		strTekName = dialog.txtAbbreviationName.getText();
		strTekName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "TEK_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 摘要区分
		addSendValues("TEK_KBN", strTekKbn);
		// データ区分
		addSendValues("DATA_KBN", Util.avoidNull(dataKbn));
		// 摘要コード
		addSendValues("TEK_CODE", StringUtil.convertPrm(Util.avoidNull(strTekCode)));
		// 摘要名
		addSendValues("TEK_NAME", StringUtil.convertPrm(Util.avoidNull(strTekName)));
		// 摘要名（検索用）
		addSendValues("TEK_NAME_K", StringUtil.convertPrm(Util.avoidNull(strTekName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
	}

	/**
	 * 通貨マスター画面設定
	 */
	private void setCurMstCondition() {

		// Text filters plus slip date under FLAG CUR_MST; the curCode field is not used here.
		String strKaiCode = "";
		String strCurCode = "";
		String strCurName = "";
		String strCurName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strCurCode = dialog.txtCode.getText();
		strCurName = dialog.txtAbbreviationName.getText();
		strCurName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "CUR_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 通貨コード
		addSendValues("CUR_CODE", StringUtil.convertPrm(Util.avoidNull(strCurCode)));
		// 通貨名
		addSendValues("CUR_NAME", StringUtil.convertPrm(Util.avoidNull(strCurName)));
		// 通貨名（検索用）
		addSendValues("CUR_NAME_K", StringUtil.convertPrm(Util.avoidNull(strCurName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
	}

	/**
	 * 社員マスター画面設定
	 */
	private void setEmpMstCondition() {

		// Besides the text filters and slip date, depCodeKbn and depCode go as DEP_CODE_KBN and
		// DEP_CODE.
		String strKaiCode = "";
		String strEmpCode = "";
		String strEmpName = "";
		String strEmpName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strEmpCode = dialog.txtCode.getText();
		strEmpName = dialog.txtAbbreviationName.getText();
		strEmpName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "EMP_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 社員コード
		addSendValues("EMP_CODE", StringUtil.convertPrm(Util.avoidNull(strEmpCode)));
		// 社員名
		addSendValues("EMP_NAME", StringUtil.convertPrm(Util.avoidNull(strEmpName)));
		// 社員名（検索用）
		addSendValues("EMP_NAME_K", StringUtil.convertPrm(Util.avoidNull(strEmpName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		// 部門表示フラグ
		addSendValues("DEP_CODE_KBN", Util.avoidNull(depCodeKbn));
		// 表示部門
		addSendValues("DEP_CODE", Util.avoidNull(depCode));
	}

	/**
	 * KNRマスター
	 *
	 * @param strMstKbn
	 */
	private void setKnrMstCondition(String strMstKbn) {

		// All six KNR types send FLAG KNR_MST, and the servlet tells them apart by KNR_FLAG, which
		// carries strMstKbn ("1" to "6").
		String strKaiCode = "";
		String strKnrCode = "";
		String strKnrName = "";
		String strKnrName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strKnrCode = dialog.txtCode.getText();
		strKnrName = dialog.txtAbbreviationName.getText();
		strKnrName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "KNR_MST");

		// KNRフラグ
		addSendValues("KNR_FLAG", strMstKbn);
		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// KNRコード
		addSendValues("KNR_CODE", StringUtil.convertPrm(Util.avoidNull(strKnrCode)));
		// KNR名
		addSendValues("KNR_NAME", StringUtil.convertPrm(Util.avoidNull(strKnrName)));
		// KNR名（検索用）
		addSendValues("KNR_NAME_K", StringUtil.convertPrm(Util.avoidNull(strKnrName_K)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
	}

	/**
	 * 会社環境マスタの画面設定
	 *
	 */
	private void setEnvMstCondition() {

		// Only builder without the company fallback: the code box itself is sent as KAI_CODE, and
		// the curCode field as CUR_CODE. txtNameForSearch is not read.
		String strKaiCodeS = dialog.txtCode.getText();
		String strKaiName = dialog.txtAbbreviationName.getText();

		// 画面情報を設定
		addSendValues("FLAG", "ENV_MST");

		// 通貨コード
		addSendValues("CUR_CODE", Util.avoidNull(curCode));
		// 会社コード
		addSendValues("KAI_CODE", StringUtil.convertPrm(Util.avoidNull(strKaiCodeS)));
		// 会社名
		addSendValues("KAI_NAME", StringUtil.convertPrm(Util.avoidNull(strKaiName)));
		// 伝票日付
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
	}

	/**
	 * 経費科目マスター画面設定
	 */
	private void setKmkTkMstCondition() {
		// The code box goes as KMT_CODE; the kmtCode and kmtKbn fields are not used here.
		String strKaiCode = "";
		String strKmtCode = "";
		String strKmtName = "";
		String strKmtName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strKmtCode = dialog.txtCode.getText();
		strKmtName = dialog.txtAbbreviationName.getText();
		strKmtName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "KMT_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 経費科目コード
		addSendValues("KMT_CODE", StringUtil.convertPrm(Util.avoidNull(strKmtCode)));
		// 経費科目名
		addSendValues("KMT_NAME", StringUtil.convertPrm(Util.avoidNull(strKmtName)));
		// 経費科目名（検索用）
		addSendValues("KMT_NAME_K", StringUtil.convertPrm(Util.avoidNull(strKmtName_K)));
	}

	/**
	 * C/Fマスター画面設定
	 */
	private void setCflMstCondition() {

		// Text filters plus sumKbn as SUM_KBN.
		String strKaiCode = "";
		String strCflCode = "";
		String strCflName = "";
		String strCflName_K = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strCflCode = dialog.txtCode.getText();
		strCflName = dialog.txtAbbreviationName.getText();
		strCflName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "CFL_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// C/Fコード
		addSendValues("CFL_CODE", StringUtil.convertPrm(Util.avoidNull(strCflCode)));
		// C/F名
		addSendValues("CFL_NAME", StringUtil.convertPrm(Util.avoidNull(strCflName)));
		// C/F名（検索用）
		addSendValues("CFL_NAME_K", StringUtil.convertPrm(Util.avoidNull(strCflName_K)));
		// 集計区分
		addSendValues("SUM_KBN", Util.avoidNull(sumKbn));
	}

	/**
	 * 入金残高マスター画面設定
	 */
	private void setZgnMstCondition() {

		// Only the code and name boxes are read; txtNameForSearch is not sent for this type.
		String strKaiCode = "";
		String strZgnCode = "";
		String strZgnName = "";

		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strZgnCode = dialog.txtCode.getText();
		strZgnName = dialog.txtAbbreviationName.getText();

		// 画面情報を設定
		addSendValues("FLAG", "ZGN_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 入金残高コード
		addSendValues("ZGN_CODE", StringUtil.convertPrm(Util.avoidNull(strZgnCode)));
		// 入金残高名
		addSendValues("ZGN_NAME", StringUtil.convertPrm(Util.avoidNull(strZgnName)));

	}

	/**
	 * ユーザーマスタ検索画面設定
	 */
	private void setUsrMstCondition() {
		// 会社コード
		String strKaiCode = "";
		// ユーザーコード
		String strUsrCode = "";
		// ユーザー名称
		String strUsrName = "";
		// ユーザー名称（検索用）
		String strUsrName_K = "";

		// Company plus user code and the two name filters under FLAG USR_MST.
		if (kaiCode != null && !"".equals(kaiCode)) {
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}

		strUsrCode = dialog.txtCode.getText();
		strUsrName = dialog.txtAbbreviationName.getText();
		strUsrName_K = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "USR_MST");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// ユーザーコード
		addSendValues("USR_CODE", StringUtil.convertPrm(Util.avoidNull(strUsrCode)));
		// ユーザー名称
		addSendValues("USR_NAME", StringUtil.convertPrm(Util.avoidNull(strUsrName)));
		// ユーザー名称（検索用）
		addSendValues("USR_NAME_K", StringUtil.convertPrm(Util.avoidNull(strUsrName_K)));
	}

	/**
	 * GLヘッダ検索画面設定
	 */
	private void setGlSwkHdrCondition() {
		// 会社コード
		String strKaiCode = "";
		// 伝票番号
		String strSwkDenNo = "";
		// 伝票日付
		String strSwkDenDate = "";
		// 摘要
		String strSwkTek = "";

		// 会社コード
		if (kaiCode != null && !"".equals(kaiCode)) {
			// Company follows the same field-or-login rule as the other builders.
			strKaiCode = Util.avoidNull(kaiCode);
		} else {
			strKaiCode = super.getLoginUserCompanyCode();
		}
		// 伝票番号
		strSwkDenNo = dialog.txtCode.getText();
		// 伝票日付
		strSwkDenDate = dialog.txtAbbreviationName.getText();
		// 摘要
		strSwkTek = dialog.txtNameForSearch.getText();

		// 画面情報を設定
		addSendValues("FLAG", "GL_SWK_HDR");

		// 会社コード
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		// 伝票番号
		addSendValues("SWK_DEN_NO", StringUtil.convertPrm(Util.avoidNull(strSwkDenNo)));
		// 伝票日付
		addSendValues("SWK_DEN_DATE", Util.avoidNull(strSwkDenDate));
		// 摘要
		addSendValues("SWK_TEK", StringUtil.convertPrm(Util.avoidNull(strSwkTek)));
		// 仕訳伝票種類
		addSendValues("SWK_DEN_SYU", Util.avoidNull(swkDenSyu));
		// 仕訳更新区分
		addSendValues("SWK_UPD_KBN", Util.avoidNull(swkUpdKbn));
	}

	/**
	 * 会社マスター取得
	 *
	 * @return 会社マスター
	 */
	public Map setCmpCondition() {
		// Does not depend on gamenType or the kaiCode field: it always asks for the login user's
		// company and skips setCondition and the start and end codes.
		String strKaiCode = super.getLoginUserCompanyCode();
		// 画面情報を設定
		addSendValues("FLAG", "CMP_MST");

		// 会社コード
		addSendValues("KAI_CODE", strKaiCode);
		try {
			// The boolean result of request is ignored, and getResult() is returned even after an
			// IOException has been handled; it returns a Map, not the result list reflesh reads.
			super.request(TARGET_SERVLET);
		} catch (IOException ex) {
			super.errorHandler(dialog, ex, "E00009");
		}

		return super.getResult();
	}

	/**
	 * 名称に単語C02406を付けます。
	 *
	 * @param word
	 * @return 単語付き名称
	 */
	public String convertTop(String word) {
		// Appends the text looked up for word ID C02406 to word with no separator in between.
		String wordID = getWord("C02406");
		return word + wordID;
	}

	/**
	 * コードを付けます。
	 *
	 * @param word
	 * @return コード付き名称
	 */
	public String convertCode(String word) {
		// Appends the text for word ID C00174, with no separator.
		String wordID = getWord("C00174");
		return word + wordID;
	}

	/**
	 * 短縮名称を付けます。
	 *
	 * @param word
	 * @return 短縮名称付き名称
	 */
	public String convertNameS(String word) {
		// Appends the text for word ID C00548, with no separator.
		String wordID = getWord("C00548");
		return word + wordID;
	}

	/**
	 * 名称（検索用）を付けます。
	 *
	 * @param word
	 * @return 名称（検索用）付き名称
	 */
	public String convertNameK(String word) {
		// Appends the text for word ID C00160, with no separator.
		String wordID = getWord("C00160");
		return word + wordID;
	}

	public int getNumReferColumn() {
		return numReferColumn;
	}

	public void setNumReferColumn(int numReferColumn) {
		// Values of zero or less make getCurrencyInfo read every column.
		this.numReferColumn = numReferColumn;
	}

	public void setCode(String code) {
		// Sets the code filter box directly; it is read as the code filter by the next search.
		dialog.txtCode.setValue(code);
	}

}
