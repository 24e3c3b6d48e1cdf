/*
 * Drives a lookup dialog over many master tables. A caller builds the controller with one of the
 * int kind constants and sets any filter values through the setters; searchData then runs reflesh.
 * reflesh uses setCondition to queue request parameters for that kind (a FLAG value plus filters
 * read from the dialog's three text fields and the stored fields), sends them to REFDialogServlet,
 * and turns each positional result record into a display row. Those rows go to the dialog, and the
 * settle button is enabled only when there is at least one row. After a pick, getCurrencyInfo
 * reads the chosen row back. Stored filter values persist across searches because nothing resets
 * them.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 参照ダイヤログコントローラクラス
 */
public class REFDialogCtrl extends TAppletClientBase {

	/** ダイアログ */
	private REFDialog dialog;

	/** サーブレットパス */
	private static final String TARGET_SERVLET = "REFDialogServlet";

	/** 参照マスタ種別 */
	/** 科目マスタ */
	public static final int KMK_MST = 1;
	/** 補助科目マスタ */
	public static final int HKM_MST = 2;
	/** 内訳科目マスタ */
	public static final int UKM_MST = 3;
	/** 取引先摘要マスタ */
	public static final int DEN_TEK_KBN = 4;
	/** 行摘要マスタ */
	public static final int GYO_TEK_KBN = 5;
	/** 通貨マスタ */
	public static final int CUR_MST = 6;
	/** 課税区分マスタ */
	public static final int SZEI_MST = 7;
	/** 取引先マスタ */
	public static final int TRI_MST = 8;
	/** 社員マスタ */
	public static final int EMP_MST = 9;
	/** 基本マスタ */
	public static final int KNR1_MST = 10;
	/** 支払先マスタ */
	public static final int KNR2_MST = 11;
	/** 部門マスタ */
	public static final int KNR3_MST = 12;
	/** 顧客マスタ */
	public static final int KNR4_MST = 13;
	/** 品目マスタ */
	public static final int KNR5_MST = 14;
	/** 費目マスタ */
	public static final int KNR6_MST = 15;
	/** 企業マスタ */
	public static final int K_KAI = 18;
	/** 部門マスタ */
	public static final int BMN_MST = 19;
	/** 会計マスタ */
	public static final int KMK_TK_MST = 20;
	/** CFLマスタ */
	public static final int CFL_MST = 21;
	/** 全銀マスタ */
	public static final int ZGN_MST = 22;
	/** ユーザーマスタ */
	public static final int USR_MST = 23;
	/** 仕訳伝票ヘッダ */
	public static final int GL_SWK_HDR = 24;
	/** 振込先マスタ */
	public static final int TRI_SJ_MST = 25;
	/** 社外口座マスタ */
	public static final int AP_CBK_MST = 26;
	
	/**
	 * The switch comments treat this kind as the route master: setCondition sends it to
	 * setHohMsConditiont, and reflesh maps it to a three-column row.
	 */
	public static final int PAMENTER = 27;

	/** 画面区分：未定義 */
	private int gamenType = 0;

	/** 勘定科目コントロール */
	private String kmkCntGl = "";
	/** 科目コード */
	private String kmkCode = "";
	/** 伝票日付 */
	private String slipDate = "";
	/** 消込区分 */
	private String kesiKbn = "";
	/** 合計残表示区分 */
	private String sumKbn = "";
	/** 会社コード */
	private String kaiCode = "";
	/** 振替用科目コード制御 */
	private String furikaeFlg = "";
	/** 未払・未収データ (AP・ARに存在しない科目区分) */
	private String kmkCntUnAr = "";
	/** APにて、経費精算入力に使用する科目フラグ */
	private String keihiFlg = "";
	/** APにて、買掛金・旅費仮払入力科目フラグ */
	private String saimuFlg = "";
	/** ARにて、売掛金入力科目フラグ */
	private String saikenFlg = "";
	/** ARにて、売上伝票入力科目フラグ */
	private String saikesiFlg = "";
	/** ARにて、資金精算入力科目フラグ */
	private String sisanFlg = "";
	/** APにて、支払伝票入力科目フラグ */
	private String siharaiFlg = "";
	/** 補助科目コード */
	private String hkmCode = "";
	/** 内訳科目コード */
	private String ukmCode = "";
	/** 取引先区分 */
	private String dataKbn = "";
	/** 通貨コード */
	private String curCode = "";
	/** 部門コード */
	private String bmnCode = "";
	/** 外貨使用区分制御 */
	private String excFlg = "";
	/** 入金科目制御 */
	private String nyuKin = "";
	/** 出金科目制御 */
	private String shutsuKin = "";
	/** 伝区区分（各伝票制御用） 1:経費精算 2:出金伝票 3:入金伝票 4:振替伝票 */
	private String dpkSsk = "";
	/** markelの抽出条件（問訪先、データ区分） */
	private String bmnKbn = "";
	/** 上位部門コード */
	private String upBmnCode = "";
	/** 部門レベル */
	private String dpkLvl = "";
	/** ベース部門コード */
	private String baseBmnCode = "";
	/** ベース部門レベル */
	private String baseDpkLvl = "";
	/** 伝票種別 */
	private String swkDenSyu = "";
	/** 更新区分 */
	private String swkUpdKbn = "";

	/** 開始コード */
	private String startCode = "";
	/** 終了コード */
	private String endCode = "";
	/** 会計区分 */
	private String kmtCode = "";
	/** 消込み会計区分 */
	private String kmtKbn = "";
	/** 部門区分 */
	private String depCodeKbn = "";
	/** 部門コード(画面制御用) */
	private String depCode = "";

	/** 内部取引先使用フラグ */
	private String useUsKbnFlg = "0";

	/** 取引先コード */
	private String triCode = "";

	/** 受取 or 支払 */
	private int cbkFbKbn;

	/** 戻り項目 (NULL or 0 はGetDataSourceの行を取得) */
	private int numReferColumn = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param panel
	 * @param gamenKbn 画面区分
	 */
	public REFDialogCtrl(TPanel panel, int gamenKbn) {
		// Delegates to the Frame constructor, using the panel's parent frame as the dialog owner.
		this(panel.getParentFrame(), gamenKbn);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param gamenKbn
	 */
	public REFDialogCtrl(Frame parent, int gamenKbn) {
		// The dialog receives this controller and the screen kind, so the dialog and controller
		// refer to each other for as long as the dialog lives.
		dialog = new REFDialog(parent, true, this, gamenKbn);
		// gamenType decides both which conditions reflesh sends and how each reply record maps to
		// columns; it has no setter, so it is fixed for this controller's life.
		gamenType = gamenKbn;
		// Settle stays disabled until a search returns rows; reflesh re-enables it.
		lockBtn(false);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param gamenKbn
	 */
	public REFDialogCtrl(Dialog parent, int gamenKbn) {
		// Same setup as the Frame constructor, for a dialog that is owned by another dialog.
		dialog = new REFDialog(parent, true, this, gamenKbn);
		gamenType = gamenKbn;
		lockBtn(false);
	}

	/**
	 * 画面表示
	 */
	public void show() {
		// Filter setters should be called before this, because every search reads the stored
		// fields at request time.
		dialog.setVisible(true);
	}

	/**
	 * 確定状態を取得
	 */
	public boolean isSettle() {
		// Reads a flag kept by the dialog; callers check it after the dialog closes to learn
		// whether the user confirmed a row.
		return dialog.isSettle;
	}

	/**
	 * 確定ボタンの使用不使用を設定
	 * 
	 * @param bol
	 */
	void lockBtn(boolean bol) {
		// Called with false by the constructors and with the row-count result by reflesh.
		dialog.btnSettle.setEnabled(bol);
	}

	/**
	 * ダイアログの廃棄
	 */
	void disposeDialog() {
		// Hides before disposing; once disposed, the dialog and this controller should not be
		// shown again.
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * 該当データの索引
	 * 
	 * @param msgFlg true:FlgまたはfalseのMsgを表示する、false:メッセージを表示しない
	 */
	public void searchData(boolean msgFlg) {

		try {
			// Builds the conditions, sends the request and refills the table in one step, so the
			// row count read next is from this search.
			reflesh();

			// 該当データがない場合
			if (dialog.ssJournal.getDataSource().getNumRows() == 0) {

				// メッセージ表示するか判断
				if (msgFlg) {
					// Warning W00100 appears only when the caller asked for messages; the focus
					// move below happens either way.
					super.showMessage(dialog, "W00100");
				}

				// With no rows, focus goes back to the code field so the user can change the
				// search.
				dialog.txtCode.requestFocus();
				return;
			}

			// When rows exist, focus moves to the table so a row can be picked at once.
			dialog.ssJournal.requestFocus();
		} catch (IOException e) {
			// An IOException is reported with E00009; it stops reflesh before setDataList, so the
			// table is not refilled by this search.
			super.errorHandler(dialog, e, "E00009");
		}

	}

	/**
	 * 該当データの索引（メッセージ有）
	 */
	public void searchData() {
		// The default form shows the no-data warning.
		searchData(true);
	}

	/**
	 * 外部パラメータを取得:勘定科目コントロール<BR>
	 * 
	 * @param kmkCntGl 勘定科目コントロール
	 */
	public void setKmkCntGl(String kmkCntGl) {
		// Sent only in the KMK_MST conditions, as KMK_CNT_GL.
		this.kmkCntGl = kmkCntGl;
	}

	/**
	 * 外部パラメータを設定(科目コード)
	 * 
	 * @param strKmkCode 外部パラメータを格納する変数
	 */
	public void setKmkCode(String strKmkCode) {
		// Used as KMK_CODE by the HKM, UKM, SZEI and TRI conditions; for KMK_MST the code comes
		// from the dialog's code field instead.
		this.kmkCode = strKmkCode;
	}

	/**
	 * 外部パラメータを取得(伝票日付)<BR>
	 * 
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(String slipDate) {
		// Sent as SLIP_DATE by the KMK, HKM, UKM, TEK, CUR, SZEI, TRI, EMP, KNR, ENV and BMN
		// conditions.
		this.slipDate = slipDate;
	}

	/**
	 * 外部パラメータを取得:消込区分
	 * 
	 * @param kesiKbn 消込区分
	 */
	public void setKesiKbn(String kesiKbn) {
		// Sent only in the KMK_MST conditions.
		this.kesiKbn = kesiKbn;
	}

	/**
	 * 外部パラメータを取得:合計残表示区分
	 * 
	 * @param sumKbn 合計残表示区分
	 */
	public void setSumKbn(String sumKbn) {
		// Sent as SUM_KBN by the KMK, TRI and CFL conditions.
		this.sumKbn = sumKbn;
	}

	/**
	 * 外部パラメータを設定(会社コード)
	 * 
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		// When null or empty, each condition builder falls back to the login user's company; the
		// ENV conditions take the company filter from the code field, and setCmpCondition always
		// uses the login company.
		this.kaiCode = kaiCode;
	}

	/**
	 * 外部パラメータを取得:振替用科目コード制御
	 * 
	 * @param furikaeFlg 振替用科目コード制御
	 */
	public void setFurikaeFlg(String furikaeFlg) {
		// Sent by the KMK, HKM and UKM conditions.
		this.furikaeFlg = furikaeFlg;
	}

	/**
	 * 外部パラメータを取得:未払・未収データ (AP・ARに存在しない科目区分)
	 * 
	 * @param kmkCntUnAr 未払・未収データ (AP・ARに存在しない科目区分)
	 */
	public void setkmkCntUnAr(String kmkCntUnAr) {
		// Sent only by the KMK conditions, as KMKCNTUN_AR.
		this.kmkCntUnAr = kmkCntUnAr;
	}

	/**
	 * 外部パラメータを取得:
	 * APにて、経費精算入力に使用する科目フラグ
	 * @param keihiFlg 
	 */
	public void setKeihiFlg(String keihiFlg) {
		// This flag and the five that follow are all sent by the KMK, HKM and UKM conditions.
		this.keihiFlg = keihiFlg;
	}

	/**
	 * 外部パラメータを取得:
	 * APにて、買掛金・旅費仮払入力科目フラグ
	 * @param saimuFlg 
	 */
	public void setSaimuFlg(String saimuFlg) {
		this.saimuFlg = saimuFlg;
	}

	/**
	 * 外部パラメータを取得:
	 * ARにて、売掛金入力科目フラグ
	 * @param saikenFlg 
	 */
	public void setSaikenFlg(String saikenFlg) {
		this.saikenFlg = saikenFlg;
	}

	/**
	 * 外部パラメータを取得:
	 * ARにて、売上伝票入力科目フラグ
	 * @param saikesiFlg 
	 */
	public void setSaikesiFlg(String saikesiFlg) {
		this.saikesiFlg = saikesiFlg;
	}

	/**
	 * 外部パラメータを取得:
	 * ARにて、資金精算入力科目フラグ
	 * @param sisanFlg 
	 */
	public void setSisanFlg(String sisanFlg) {
		this.sisanFlg = sisanFlg;
	}

	/**
	 * 外部パラメータを取得:
	 * APにて、支払伝票入力科目フラグ
	 * @param siharaiFlg 
	 */
	public void setSiharaiFlg(String siharaiFlg) {
		this.siharaiFlg = siharaiFlg;
	}

	/**
	 * 外部パラメータを取得:補助科目コード
	 * 
	 * @param hkmCode 
	 */
	public void setHkmCode(String hkmCode) {
		// Sent as HKM_CODE by the UKM, SZEI and TRI conditions.
		this.hkmCode = hkmCode;
	}

	/**
	 * 外部パラメータを取得:内訳科目コード
	 * 
	 * @param ukmCode 
	 */
	public void setUkmCode(String ukmCode) {
		// Sent as UKM_CODE by the SZEI and TRI conditions.
		this.ukmCode = ukmCode;
	}

	/**
	 * 外部パラメータを取得:取引先区分
	 * 
	 * @param dataKbn 
	 */
	public void setDataKbn(String dataKbn) {
		// Sent as DATA_KBN only with the two summary masters (DEN_TEK_KBN and GYO_TEK_KBN).
		this.dataKbn = dataKbn;
	}

	/**
	 * 外部パラメータを取得:通貨コード
	 * 
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		// Used only by the company master (K_KAI) conditions.
		this.curCode = curCode;
	}

	/**
	 * 外部パラメータを取得:部門コード
	 * 
	 * @param bmnCode 部門コード
	 */
	public void setBmnCode(String bmnCode) {
		// Sent only by the KMK conditions.
		this.bmnCode = bmnCode;
	}

	/**
	 * 外部パラメータを取得:外貨使用区分制御
	 * 
	 * @param excFlg 
	 */
	public void setExcFlg(String excFlg) {
		// Sent only by the KMK conditions.
		this.excFlg = excFlg;
	}

	/**
	 * 外部パラメータを取得:入金科目制御
	 * 
	 * @param nyuKin 
	 */
	public void setNyuKin(String nyuKin) {
		// Sent by the KMK, HKM and UKM conditions.
		this.nyuKin = nyuKin;
	}

	/**
	 * 外部パラメータを取得:出金科目制御
	 * 
	 * @param shutsuKin 
	 */
	public void setShutsuKin(String shutsuKin) {
		// Sent by the KMK, HKM and UKM conditions.
		this.shutsuKin = shutsuKin;
	}

	/**
	 * 外部パラメータを取得:伝区区分（各伝票制御用）
	 * 1:経費精算 2:出金伝票 3:入金伝票 4:振替伝票
	 * @param dpkSsk 
	 */
	public void setDpkSsk(String dpkSsk) {
		// This value and the hierarchy values set below are sent only by the BMN_MST conditions.
		this.dpkSsk = dpkSsk;
	}

	/**
	 * 外部パラメータを取得:部門区分
	 * @param bmnKbn 
	 */
	public void setBmnKbn(String bmnKbn) {
		this.bmnKbn = bmnKbn;
	}

	/**
	 * 外部パラメータを取得:上位部門コード
	 * 
	 * @param upBmnCode 
	 */
	public void setUpBmnCode(String upBmnCode) {
		this.upBmnCode = upBmnCode;
	}

	/**
	 * 外部パラメータを取得:部門レベル
	 * 
	 * @param dpkLvl 
	 */
	public void setDpkLvl(String dpkLvl) {
		this.dpkLvl = dpkLvl;
	}

	/**
	 * 外部パラメータを取得:ベース部門コード
	 * 
	 * @param baseBmnCode 
	 */
	public void setBaseBmnCode(String baseBmnCode) {
		this.baseBmnCode = baseBmnCode;
	}

	/**
	 * 外部パラメータを取得:ベース部門レベル
	 * 
	 * @param baseDpkLvl 
	 */
	public void setBaseDpkLvl(String baseDpkLvl) {
		this.baseDpkLvl = baseDpkLvl;
	}

	/**
	 * 外部パラメータを取得:伝票種別
	 * 
	 * @param swkDenSyu 伝票種別
	 */
	public void setSwkDenSyu(String swkDenSyu) {
		this.swkDenSyu = swkDenSyu;
	}

	/**
	 * 外部パラメータを取得:更新区分
	 * 
	 * @param swkUpdKbn 
	 */
	public void setSwkUpdKbn(String swkUpdKbn) {
		this.swkUpdKbn = swkUpdKbn;
	}

	/**
	 * 外部パラメータを取得:開始コード
	 * 
	 * @param startCode 
	 */
	public void setStartCode(String startCode) {
		// START_CODE and END_CODE go out with every search whatever the kind, because reflesh adds
		// them after the kind-specific conditions.
		this.startCode = startCode;
	}

	/**
	 * 外部パラメータを取得:終了コード
	 * 
	 * @param endCode 
	 */
	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	/**
	 * 外部パラメータを取得:会計区分
	 * 
	 * @param kmtCode 
	 */
	public void setKmtCode(String kmtCode) {
		// Sent as KMT_CODE only by the KMK conditions; the KMK_TK_MST conditions take KMT_CODE
		// from the code field.
		this.kmtCode = kmtCode;
	}

	/**
	 * 外部パラメータを取得:消込み会計区分
	 * 
	 * @param kmtKbn 
	 */
	public void setKmtKbn(String kmtKbn) {
		this.kmtKbn = kmtKbn;
	}

	/**
	 * 外部パラメータを取得:部門区分
	 * 
	 * @param depCodeKbn 
	 */
	public void setDepCodeKbn(String depCodeKbn) {
		// Sent by the EMP conditions along with depCode.
		this.depCodeKbn = depCodeKbn;
	}

	/**
	 * 外部パラメータを取得:部門コード
	 * 
	 * @param depCode 
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * 外部パラメータを取得:内部取引先使用フラグ
	 * 
	 * @param useUsKbnFlg 
	 */
	public void setUseUsKbnFlg(String useUsKbnFlg) {
		// Defaults to "0" rather than empty; sent only by the SZEI conditions.
		this.useUsKbnFlg = useUsKbnFlg;
	}

	/**
	 * 外部パラメータを取得:受取 or 支払
	 * 
	 * @param cbkFbKbn 
	 */
	public void setFbkFbKbn(int cbkFbKbn) {
		// Stores into cbkFbKbn despite the method name; the value is 0 until set and is read only
		// by the AP_CBK conditions.
		this.cbkFbKbn = cbkFbKbn;
	}

	/**
	 * 条件の設定
	 */
	private void setCondition() {

		// Kinds without a case, including the initial 0, add no kind-specific conditions, so only
		// START_CODE and END_CODE are sent.
		switch (gamenType) {
			// 科目マスタ
			case KMK_MST:
				setKmkMstCondition();
				break;

			// 補助科目マスタ
			case HKM_MST:
				setHkmMstCondition();
				break;

			// 内訳科目マスタ
			case UKM_MST:
				setUkmMstCondition();
				break;

			// 取引先摘要マスタ
			case DEN_TEK_KBN:
				// Both summary kinds share FLAG TEK_MST; TEK_KBN "0" or "1" tells them apart.
				setTekMstCondition("0");
				break;

			// 行摘要マスタ
			case GYO_TEK_KBN:
				setTekMstCondition("1");
				break;

			// 通貨マスタ
			case CUR_MST:
				setCurMstCondition();
				break;

			// 課税区分マスタ
			case SZEI_MST:
				setSzeiMstCondition();
				break;

			// 取引先マスタ
			case TRI_MST:
				setTriMstCondition();
				break;

			// 社員マスタ
			case EMP_MST:
				setEmpMstCondition();
				break;

			// 基本マスタ
			case KNR1_MST:
				// The six KNR kinds share FLAG KNR_MST and differ only in KNR_FLAG; for example
				// KNR4_MST (13) sends "4" and KNR3_MST (12) sends "3", so case order does not
				// matter.
				setKnrMstCondition("1");
				break;

			// 支払先マスタ
			case KNR2_MST:
				setKnrMstCondition("2");
				break;

			// 顧客マスタ
			case KNR4_MST:
				setKnrMstCondition("4");
				break;

			// 部門マスタ
			case KNR3_MST:
				setKnrMstCondition("3");
				break;

			// 品目マスタ
			case KNR5_MST:
				setKnrMstCondition("5");
				break;

			// 費目マスタ
			case KNR6_MST:
				setKnrMstCondition("6");
				break;

			// 企業マスタ
			case K_KAI:
				setEnvMstCondition();
				break;

			// 部門マスタ
			case BMN_MST:
				setBmnMstCondition();
				break;

			// 会計マスタ
			case KMK_TK_MST:
				setKmkTkMstCondition();
				break;

			// CFLマスタ
			case CFL_MST:
				setCflMstCondition();
				break;

			// 全銀マスタ
			case ZGN_MST:
				setZgnMstCondition();
				break;

			// ユーザーマスタ
			case USR_MST:
				setUsrMstCondition();
				break;

			// 仕訳伝票ヘッダ
			case GL_SWK_HDR:
				setGlSwkHdrCondition();
				break;

			// 振込先マスタ
			case TRI_SJ_MST:
				setTriSjMstCondition();
				break;

			// 社外口座マスタ
			case AP_CBK_MST:
				setApCbkMsConditiont();
				break;
				
			//経路マスタ
			case PAMENTER:
				setHohMsConditiont();
				break;
		}

	}

	/**
	 * 表の更新
	 * 
	 * @throws IOException 
	 */
	private void reflesh() throws IOException {

		// Conditions are queued before the range codes, and everything is queued before request
		// sends it.
		setCondition();
		addSendValues("START_CODE", Util.avoidNull(startCode));
		addSendValues("END_CODE", Util.avoidNull(endCode));

		// リクエストの返信
		if (!request(TARGET_SERVLET)) {
			// A false return from request is reported through errorHandler with the dialog as
			// owner.
			errorHandler(dialog);
		}

		// One inner Vector per record, in reply order; row grows by one each pass, so add(row,
		// ...) always appends.
		Vector<Vector> cells = new Vector<Vector>();

		// Each record is a positional List; the indexes picked below depend on the kind and must
		// match the servlet's field order.
		Iterator recordIte = getResultList().iterator();
		int row = 0;
		while (recordIte.hasNext()) {
			List dataList = (List) recordIte.next();
			Vector<String> colum = new Vector<String>();
			try {
				switch (gamenType) {
					// 科目マスタ
					case KMK_MST:
					{
						// The account master shows four columns, taken from record fields 1, 3, 4
						// and 8.
						colum.add((String) dataList.get(1));
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(4));
						colum.add((String) dataList.get(8));
						break;
					}

					// 補助科目マスタ
					case HKM_MST:
					{
						// The sub-account master shows fields 2, 4, 5 and 6.
						colum.add((String) dataList.get(2));
						colum.add((String) dataList.get(4));
						colum.add((String) dataList.get(5));
						colum.add((String) dataList.get(6));
						break;
					}

					// 内訳科目マスタ
					case UKM_MST:
					{
						// The breakdown master shows three columns, from fields 3, 5 and 6.
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(5));
						colum.add((String) dataList.get(6));
						break;
					}

					// 取引先摘要マスタ
					case DEN_TEK_KBN:
					{
						// Both summary kinds use the same fields: 3, 4 and 5.
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(4));
						colum.add((String) dataList.get(5));
						break;
					}

					// 行摘要マスタ
					case GYO_TEK_KBN:
					{
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(4));
						colum.add((String) dataList.get(5));
						break;
					}

					// 通貨マスタ
					case CUR_MST:

					// 課税区分マスタ
					case SZEI_MST:

					// 取引先マスタ
					case TRI_MST:

					// 社員マスタ
					case EMP_MST:

					// 基本マスタ
					case KNR1_MST:

					// 顧客マスタ
					case KNR4_MST:

					// 支払先マスタ
					case KNR2_MST:

					// 部門マスタ
					case KNR3_MST:

					// 品目マスタ
					case KNR5_MST:

					// 費目マスタ
					case KNR6_MST:

					// 部門マスタ
					case BMN_MST:

					// 会計マスタ
					case KMK_TK_MST:

					// CFLマスタ
					case CFL_MST: {
						// Every case that falls through to here shares the three-column mapping of
						// fields 1, 3 and 4.
						colum.add((String) dataList.get(1));
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(4));
						break;
					}

					// 企業マスタ
					case K_KAI: {
						// The company master shows only two columns, fields 0 and 2.
						colum.add((String) dataList.get(0));
						colum.add((String) dataList.get(2));
						break;
					}

					// 全銀マスタ
					case ZGN_MST: {
						// The bank master shows fields 0 and 1.
						colum.add((String) dataList.get(0));
						colum.add((String) dataList.get(1));
						break;
					}

					// ユーザーマスタ
					case USR_MST: {
						colum.add((String) dataList.get(1));
						colum.add((String) dataList.get(5));
						colum.add((String) dataList.get(6));
						colum.add((String) dataList.get(2));
						// Field 1 is also shown raw in the first column; here it is parsed and
						// reformatted through DateUtil's YMD conversions.
						colum.add(DateUtil.toYMDString(DateUtil.toYMDDate((String) dataList.get(1))));
						colum.add((String) dataList.get(14));
						break;
					}

					// 仕訳伝票ヘッダ
					case GL_SWK_HDR: {
						colum.add((String) dataList.get(2));
						// The slip header puts the slip field 2 first, then field 1 parsed and
						// reformatted as a date, then field 14.
						colum.add(DateUtil.toYMDString(DateUtil.toYMDDate((String) dataList.get(1))));
						colum.add((String) dataList.get(14));
						break;
					}

					// 振込先マスタ
					case TRI_SJ_MST: {
						// The transfer-target master shows fields 3 and 21.
						colum.add((String) dataList.get(3));
						colum.add((String) dataList.get(21));
						break;
					}

					// 社外口座マスタ
					case AP_CBK_MST: {
						colum.add((String) dataList.get(1)); // コード
						// The bank column joins fields 4 and 5 with one space between them.
						colum.add((String) dataList.get(4) + " " + (String) dataList.get(5)); // 銀行名
						// The deposit-type word comes first, then the account number; for example
						// field 10 = "2" gives the word for key C00397, a space and field 11.
						colum.add(getWordByDepositType((String) dataList.get(10)) + " " + (String) dataList.get(11)); // 預金種目＋預金番号
						break;
					}
					
					// 経路マスタ
					case PAMENTER:{
						// The route master shows fields 1, 2 and 3.
						colum.add((String) dataList.get(1)); // 入出金区分
						colum.add((String) dataList.get(2));// 取引先
						colum.add((String) dataList.get(3));// 取引先カナ
						break;
					}
				}
			} catch (Exception e) {
			}
			// Every record adds one row, even when no case matched and the row is empty, so the
			// row count equals the record count.
			cells.add(row, colum);
			row++;
		}

		// Settle is enabled only when the search returned at least one row, so an empty result
		// cannot be confirmed.
		if (cells.size() == 0) {
			lockBtn(false);
		} else {
			lockBtn(true);
		}

		// The new rows are handed to the dialog for display.
		dialog.setDataList(cells);
	}

	/**
	 * 参照可能コードを取得する
	 * 
	 * @return String[] 参照可能コード
	 */
	public String[] getCurrencyInfo() {
		// Reads the table's current row; the cells come from the data view, while the default
		// column count comes from the data source.
		int numRow = dialog.ssJournal.getCurrentRow();
		TableDataModel model = dialog.ssJournal.getDataView();
		// A positive numReferColumn caps the number of returned cells; 0 or a negative value
		// returns every source column. For example, 2 on a four-column KMK row returns only the
		// first two cells.
		int numClmn = numReferColumn > 0 ? numReferColumn : dialog.ssJournal.getDataSource().getNumColumns();
		String[] result = new String[numClmn];

		for (int i = 0; i < numClmn; i++) {
			// Each cell is cast to String, which matches the String values reflesh builds.
			result[i] = (String) model.getTableDataItem(numRow, i);
		}

		return result;
	}

	/**
	 * 参照可能コードを取得する
	 * 
	 * @param clmn 列数
	 * @return String[] 参照可能コード
	 */
	public String[] getCurrencyInfo(int clmn) {
		// The count is stored, not just used once, so later no-argument calls also return that
		// many cells.
		setNumReferColumn(clmn);
		return getCurrencyInfo();
	}

	/**
	 * 科目マスタの条件の設定
	 */
	private void setKmkMstCondition() {

		// This company fallback (an empty or null kaiCode becomes the login company) repeats in
		// most condition builders below.
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// The code, abbreviation and search-name fields each pass through StringUtil.convertPrm
		// before they are sent.
		String strKmkCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strKmkName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strKmkName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		// FLAG tells the servlet which master to query; the other keys are filters for that
		// master.
		addSendValues("FLAG", "KMK_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("KMK_CODE", Util.avoidNull(strKmkCode));
		addSendValues("KMK_NAME" , Util.avoidNull(strKmkName));
		addSendValues("KMK_NAME_K", Util.avoidNull(strKmkName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		addSendValues("KESI_KBN", Util.avoidNull(kesiKbn));
		addSendValues("SUM_KBN", Util.avoidNull(sumKbn));
		addSendValues("KMK_CNT_GL", Util.avoidNull(kmkCntGl));
		addSendValues("BMN_CODE", Util.avoidNull(bmnCode));
		addSendValues("EXC_FLG", Util.avoidNull(excFlg));
		addSendValues("NYU_KIN", Util.avoidNull(nyuKin));
		addSendValues("SHUTSU_KIN", Util.avoidNull(shutsuKin));
		addSendValues("FURIKAE_FLG", Util.avoidNull(furikaeFlg));
		addSendValues("KMT_KBN", Util.avoidNull(kmtKbn));
		addSendValues("KMT_CODE", Util.avoidNull(kmtCode));
		addSendValues("KMKCNTUN_AR", Util.avoidNull(kmkCntUnAr));
		addSendValues("KEIHI_FLG", Util.avoidNull(keihiFlg));
		addSendValues("SAIMU_FLG", Util.avoidNull(saimuFlg));
		addSendValues("SAIKEN_FLG", Util.avoidNull(saikenFlg));
		addSendValues("SAIKESI_FLG", Util.avoidNull(saikesiFlg));
		addSendValues("SISAN_FLG", Util.avoidNull(sisanFlg));
		addSendValues("SIHARAI_FLG", Util.avoidNull(siharaiFlg));
	}

	/**
	 * 補助科目マスタの条件の設定
	 */
	private void setHkmMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// Here the code field filters the sub-account code, while the account code comes from
		// setKmkCode.
		String strHkmCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strHkmName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strHkmName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "HKM_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("KMK_CODE", Util.avoidNull(kmkCode));
		addSendValues("HKM_CODE", Util.avoidNull(strHkmCode));
		addSendValues("HKM_NAME", Util.avoidNull(strHkmName));
		addSendValues("HKM_NAME_K", Util.avoidNull(strHkmName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		addSendValues("FURIKAE_FLG", Util.avoidNull(furikaeFlg));
		addSendValues("NYU_KIN", Util.avoidNull(nyuKin));
		addSendValues("SHUTSU_KIN", Util.avoidNull(shutsuKin));
		addSendValues("KEIHI_FLG", Util.avoidNull(keihiFlg));
		addSendValues("SAIMU_FLG", Util.avoidNull(saimuFlg));
		addSendValues("SAIKEN_FLG", Util.avoidNull(saikenFlg));
		addSendValues("SAIKESI_FLG", Util.avoidNull(saikesiFlg));
		addSendValues("SISAN_FLG", Util.avoidNull(sisanFlg));
		addSendValues("SIHARAI_FLG", Util.avoidNull(siharaiFlg));
	}

	/**
	 * 内訳科目マスタの条件の設定
	 */
	private void setUkmMstCondition() {

		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// The code field filters the breakdown code; the account and sub-account codes come from
		// the setters.
		String strUkmCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strUkmName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strUkmName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "UKM_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("KMK_CODE", Util.avoidNull(kmkCode));
		addSendValues("HKM_CODE", Util.avoidNull(hkmCode));
		addSendValues("UKM_CODE", Util.avoidNull(strUkmCode));
		addSendValues("UKM_NAME", Util.avoidNull(strUkmName));
		addSendValues("UKM_NAME_K", Util.avoidNull(strUkmName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		addSendValues("FURIKAE_FLG", Util.avoidNull(furikaeFlg));
		addSendValues("NYU_KIN", Util.avoidNull(nyuKin));
		addSendValues("SHUTSU_KIN", Util.avoidNull(shutsuKin));
		addSendValues("KEIHI_FLG", Util.avoidNull(keihiFlg));
		addSendValues("SAIMU_FLG", Util.avoidNull(saimuFlg));
		addSendValues("SAIKEN_FLG", Util.avoidNull(saikenFlg));
		addSendValues("SAIKESI_FLG", Util.avoidNull(saikesiFlg));
		addSendValues("SISAN_FLG", Util.avoidNull(sisanFlg));
		addSendValues("SIHARAI_FLG", Util.avoidNull(siharaiFlg));
	}

	/**
	 * 「取引先摘要マスタ」、 「行摘要マスタ」の条件の設定
	 * 
	 * @param strTekKbn
	 */
	private void setTekMstCondition(String strTekKbn) {

		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// The TEK_KBN value comes from the caller in setCondition as a literal, so it is sent
		// without avoidNull.
		String strTekCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strTekName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strTekName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "TEK_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("TEK_KBN", strTekKbn);
		addSendValues("DATA_KBN", Util.avoidNull(dataKbn));
		addSendValues("TEK_CODE", Util.avoidNull(strTekCode));
		addSendValues("TEK_NAME", Util.avoidNull(strTekName));
		addSendValues("TEK_NAME_K", Util.avoidNull(strTekName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
	}

	/**
	 * 通貨マスタの条件の設定
	 */
	private void setCurMstCondition() {

		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// The currency master sends only the company, the three text filters and the slip date.
		String strCurCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strCurName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strCurName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "CUR_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("CUR_CODE", Util.avoidNull(strCurCode));
		addSendValues("CUR_NAME", Util.avoidNull(strCurName));
		addSendValues("CUR_NAME_K", Util.avoidNull(strCurName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
	}

	/**
	 * 課税区分マスタの条件の設定
	 */
	private void setSzeiMstCondition() {

		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		String strZeiCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strZeiName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strZeiName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "SZEI_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("ZEI_CODE", Util.avoidNull(strZeiCode));
		addSendValues("ZEI_NAME", Util.avoidNull(strZeiName));
		addSendValues("ZEI_NAME_K", Util.avoidNull(strZeiName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		addSendValues("KMK_CODE", Util.avoidNull(kmkCode));
		addSendValues("HKM_CODE", Util.avoidNull(hkmCode));
		addSendValues("UKM_CODE", Util.avoidNull(ukmCode));
		// The SZEI conditions also send the account, sub-account and breakdown codes, plus the
		// flag that defaults to "0".
		addSendValues("USE_US_KBN_FLG", Util.avoidNull(useUsKbnFlg));
	}

	/**
	 * 取引先マスタの条件の設定
	 */
	private void setTriMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		String strTriCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strTriName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strTriName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "TRI_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("TRI_CODE", Util.avoidNull(strTriCode));
		addSendValues("TRI_NAME", Util.avoidNull(strTriName));
		addSendValues("TRI_NAME_K", Util.avoidNull(strTriName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		addSendValues("KMK_CODE", Util.avoidNull(kmkCode));
		addSendValues("HKM_CODE", Util.avoidNull(hkmCode));
		addSendValues("UKM_CODE", Util.avoidNull(ukmCode));
		// The TRI conditions send the account codes from the setters and the total-balance flag,
		// in addition to the text filters.
		addSendValues("SUM_KBN", Util.avoidNull(sumKbn));
	}

	/**
	 * 社員マスタの条件の設定
	 */
	private void setEmpMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		String strEmpCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strEmpName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strEmpName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "EMP_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("EMP_CODE", Util.avoidNull(strEmpCode));
		addSendValues("EMP_NAME", Util.avoidNull(strEmpName));
		addSendValues("EMP_NAME_K", Util.avoidNull(strEmpName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		// The department filter for the employee search comes from the setters, not from the
		// dialog.
		addSendValues("DEP_CODE_KBN", Util.avoidNull(depCodeKbn));
		addSendValues("DEP_CODE", Util.avoidNull(depCode));
	}

	/**
	 * 基本マスタの条件の設定
	 * 
	 * @param strMstKbn
	 */
	private void setKnrMstCondition(String strMstKbn) {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		String strKnrCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strKnrName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strKnrName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "KNR_MST");
		// KNR_FLAG picks which of the six KNR masters the servlet reads.
		addSendValues("KNR_FLAG", strMstKbn);
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("KNR_CODE", Util.avoidNull(strKnrCode));
		addSendValues("KNR_NAME", Util.avoidNull(strKnrName));
		addSendValues("KNR_NAME_K", Util.avoidNull(strKnrName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
	}

	/**
	 * 企業マスタの条件の設定
	 */
	private void setEnvMstCondition() {
		// The code field here is the company code itself, so the login-company fallback does not
		// apply.
		String strKaiCodeS = StringUtil.convertPrm(dialog.txtCode.getText());
		String strKaiName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		addSendValues("FLAG", "ENV_MST");
		addSendValues("CUR_CODE", Util.avoidNull(curCode));
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCodeS));
		addSendValues("KAI_NAME", Util.avoidNull(strKaiName));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
	}

	/**
	 * 部門マスタの条件の設定
	 */
	private void setBmnMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// The code and name fields filter department code and names; the hierarchy values set
		// earlier follow them.
		String strKnrCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strKnrName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strKnrName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "BMN_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("DEP_CODE", Util.avoidNull(strKnrCode));
		addSendValues("DEP_NAME", Util.avoidNull(strKnrName));
		addSendValues("DEP_NAME_K", Util.avoidNull(strKnrName_K));
		addSendValues("SLIP_DATE", Util.avoidNull(slipDate));
		addSendValues("DPK_SSK", Util.avoidNull(dpkSsk));
		addSendValues("BMN_KBN", Util.avoidNull(bmnKbn));
		addSendValues("UP_BMN_CODE", Util.avoidNull(upBmnCode));
		addSendValues("DPK_LVL", Util.avoidNull(dpkLvl));
		addSendValues("BASE_BMN_CODE", Util.avoidNull(baseBmnCode));
		addSendValues("BASE_DPK_LVL", Util.avoidNull(baseDpkLvl));
	}

	/**
	 * 会計マスタの条件の設定
	 */
	private void setKmkTkMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		String strKmtCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strKmtName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strKmtName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		// The KMT conditions send no slip date.
		addSendValues("FLAG", "KMT_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("KMT_CODE", Util.avoidNull(strKmtCode));
		addSendValues("KMT_NAME", Util.avoidNull(strKmtName));
		addSendValues("KMT_NAME_K", Util.avoidNull(strKmtName_K));
	}

	/**
	 * CFLマスタの条件の設定
	 */
	private void setCflMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		String strCflCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strCflName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strCflName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		// CFL also sends the total-balance flag.
		addSendValues("FLAG", "CFL_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("CFL_CODE", Util.avoidNull(strCflCode));
		addSendValues("CFL_NAME", Util.avoidNull(strCflName));
		addSendValues("CFL_NAME_K", Util.avoidNull(strCflName_K));
		addSendValues("SUM_KBN", Util.avoidNull(sumKbn));
	}

	/**
	 * 全銀マスタの条件の設定
	 */
	private void setZgnMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// The bank master uses only the code and abbreviation fields; the search-name field is not
		// read.
		String strZgnCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strZgnName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		addSendValues("FLAG", "ZGN_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("ZGN_CODE", Util.avoidNull(strZgnCode));
		addSendValues("ZGN_NAME", Util.avoidNull(strZgnName));
	}

	/**
	 * ユーザーマスタの条件の設定
	 */
	private void setUsrMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		String strUsrCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strUsrName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strUsrName_K = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		// The user master sends no slip date.
		addSendValues("FLAG", "USR_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("USR_CODE", Util.avoidNull(strUsrCode));
		addSendValues("USR_NAME", Util.avoidNull(strUsrName));
		addSendValues("USR_NAME_K", Util.avoidNull(strUsrName_K));
	}

	/**
	 * 仕訳伝票ヘッダの条件の設定
	 */
	private void setGlSwkHdrCondition() {

		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// For slip headers the three fields mean slip number, slip date and summary text rather
		// than code and names.
		String strSwkDenNo = StringUtil.convertPrm(dialog.txtCode.getText());
		String strSwkDenDate = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strSwkTek = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "GL_SWK_HDR");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("SWK_DEN_NO", Util.avoidNull(strSwkDenNo));
		addSendValues("SWK_DEN_DATE", Util.avoidNull(strSwkDenDate));
		addSendValues("SWK_TEK", Util.avoidNull(strSwkTek));
		addSendValues("SWK_DEN_SYU", Util.avoidNull(swkDenSyu));
		addSendValues("SWK_UPD_KBN", Util.avoidNull(swkUpdKbn));
	}

	/**
	 * 振込先マスタの条件の設定
	 */
	private void setTriSjMstCondition() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		// The code field filters the transfer-target code; the partner code comes from setTriCode.
		String strTjkCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strBnkNameS = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		addSendValues("FLAG", "TRI_SJ_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("TRI_CODE", Util.avoidNull(triCode));
		addSendValues("TJK_CODE", Util.avoidNull(strTjkCode));
		addSendValues("BNK_NAME", Util.avoidNull(strBnkNameS));
	}

	/**
	 * 社外口座マスタの条件の設定
	 */
	private void setApCbkMsConditiont() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}

		String strBnkCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strBnkName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		// The third field filters the account number here.
		String strYnkNo = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		addSendValues("FLAG", "AP_CBK_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("BNK_CODE", Util.avoidNull(strBnkCode));
		addSendValues("BNK_NAME", Util.avoidNull(strBnkName));
		addSendValues("YKN_NO", Util.avoidNull(strYnkNo));
		// The receive/pay kind set through setFbkFbKbn goes out as CBK_OUT_FB_KBN.
		addSendValues("CBK_OUT_FB_KBN", Util.avoidNull(cbkFbKbn));
	}
	
	/**
	 * AP_HOH_MSTの条件の設定
	 */
	private void setHohMsConditiont() {
		String strKaiCode = "";

		if (kaiCode == null || "".equals(kaiCode)) {
			strKaiCode = super.getLoginUserCompanyCode();
		} else {
			strKaiCode = Util.avoidNull(kaiCode);
		}
		String strHohCode = StringUtil.convertPrm(dialog.txtCode.getText());
		String strHohName = StringUtil.convertPrm(dialog.txtAbbreviationName.getText());
		String strHohNameS = StringUtil.convertPrm(dialog.txtNameForSearch.getText());
		// The route master sends FLAG AP_HOH_MST with the three text filters.
		addSendValues("FLAG", "AP_HOH_MST");
		addSendValues("KAI_CODE", Util.avoidNull(strKaiCode));
		addSendValues("HOH_CODE", Util.avoidNull(strHohCode));
		addSendValues("HOH_NAME", Util.avoidNull(strHohName));
		addSendValues("HOH_NAMES", Util.avoidNull(strHohNameS));
	}

	/**
	 * 企業マスタの条件の設定
	 */
	public Map setCmpCondition() {
		// This local variable hides the field, so the query always uses the login company whatever
		// setKaiCode stored.
		String kaiCode = super.getLoginUserCompanyCode();

		addSendValues("FLAG", "CMP_MST");
		addSendValues("KAI_CODE", kaiCode);

		// リクエストの返信
		try {
			// The request uses the same servlet as searches but fills no table.
			request(TARGET_SERVLET);
		} catch (IOException ex) {
			super.errorHandler(dialog, ex, "E00009");
		}
		// Returns whatever getResult holds after the request, including after an IOException has
		// been reported.
		return super.getResult();
	}

	/**
	 * 「先頭」を追加する
	 * 
	 * @param word
	 * @return String
	 */
	public String convertTop(String word) {
		// Appends the word looked up by key C02406 to the given label.
		String wordID = getWord("C02406");
		return word + wordID;
	}

	/**
	 * 「コード」を付ける
	 * 
	 * @param word
	 * @return String
	 */
	public String convertCode(String word) {
		// Appends the word for key C00174, used to build a field caption from a master name.
		String wordID = getWord("C00174");
		return word + wordID;
	}

	/**
	 * 「名略」を付ける
	 * 
	 * @param word
	 * @return String
	 */
	public String convertNameS(String word) {
		// Appends the word for key C00548.
		String wordID = getWord("C00548");
		return word + wordID;
	}

	/**
	 * 「名カナ」を付ける
	 * 
	 * @param word
	 * @return String
	 */
	public String convertNameK(String word) {
		// Appends the word for key C00160.
		String wordID = getWord("C00160");
		return word + wordID;
	}

	/**
	 * @return numReferColumn 戻り項目 (NULL or 0 はGetDataSourceの行を取得)
	 */
	public int getNumReferColumn() {
		return numReferColumn;
	}

	/**
	 * @param numReferColumn 戻り項目 (NULL or 0 はGetDataSourceの行を取得) を設定します。
	 */
	public void setNumReferColumn(int numReferColumn) {
		// The stored value also affects later no-argument getCurrencyInfo calls.
		this.numReferColumn = numReferColumn;
	}

	/**
	 * 預金種目を文字に変換する
	 * 
	 * @param kbn 預金種目区分
	 * @return 単語
	 */
	private String getWordByDepositType(String kbn) {

		// Only "1", "2" and "3" have their own words; any other value, null included, gets the
		// word for key C00368.
		if ("1".equals(kbn)) {
			return getWord("C00463"); // 当座
		} else if ("2".equals(kbn)) {
			return getWord("C00397"); // 普通
		} else if ("3".equals(kbn)) {
			return getWord("C00045"); // 貯蓄
		} else {
			return getWord("C00368"); // その他
		}
	}

	/**
	 * 外部パラメータを取得(取引先コード)<BR>
	 * 
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		// Sent only by the TRI_SJ conditions, as TRI_CODE.
		this.triCode = triCode;
	}

	/**
	 * @param code
	 */
	public void setCode(String code) {
		// Filling the code field makes the next search filter on this code, since every condition
		// builder reads that field.
		dialog.txtCode.setValue(code);
	}

}
