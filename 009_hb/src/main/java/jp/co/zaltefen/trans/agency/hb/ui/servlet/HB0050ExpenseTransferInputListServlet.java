/*
 * Serves the expense transfer input screen. A single POST entry reads the "flag" parameter and
 * routes to one of three kinds of handler: lookups that return delimited strings to the client,
 * create, copy, update and delete actions on a slip, or a PDF report. Write actions build a header
 * entity and an array of detail entities from request parameters. They hand these, with a
 * condition code, to the transaction facade taken from the Seasar container. Lookups go through
 * that facade, the information facade or the info search logic. The header builder must run before
 * the detail builder, because it stores the slip number in a one-element array that later builders
 * read.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.AgencyAccount;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_DTL;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_HDR;
import jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.agency.hb.logic.transaction.TransactionFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 事務　 HB0050：経費振替入力画面
 */
public class HB0050ExpenseTransferInputListServlet extends TServletBase {

	/** ユーザコード */
	private static final String usc_Code = "UscCode";

	/** ヘッダ一時伝票番号 */
	private static final String hdh_Tmp_No = "hdhTmpNo";

	/** ヘッダ取引区分 */
	private static final int hdh_Deal_Kbn = 9;

	/** ヘッダ伝票番号 */
	private static final String hdh_Den_No = "hdhDenNo";

	/** ヘッダ部門コード */
	private static final String hdh_Dep_Code = "hdhDepCode";

	/** ヘッダ社員コード */
	private static final String hdh_Emp_Code = "hdhEmpCode";

	/** ヘッダ修正区分 */
	private static final int hdh_Upd_Kbn = 1;

	/** ヘッダ摘要コード */
	private static final String hdh_Tek_Code = "hdhTekCode";

	/** ヘッダ摘要 */
	private static final String hdh_Tek = "hdhTek";

	/** ヘッダ可否区分 */
	// 可(0)
	private static final int hdh_Alt_Flg = 0;

	// 否(1)
	private static final int hdh_Alt_Flg1 = 1;

	/** ヘッダ伝票作成日付 */
	private static final String hdh_Date = "hdhDate";

	/** ヘッダプログラムID */
	private static final String hdh_Prg_Id = "hdhPrgId";

	/** 明細会社コード */
	private static final String hdd_Kai_Code = "hddKaiCode";

	/** 明細船番コード */
	private static final String hdd_Ship_Code = "hddShipCode";

	/** 明細営業所コード */
	private static final String hdd_Office_Code = "hddOfficeCode";

	/** 明細勘定科目コード */
	private static final String hdd_Ac_Code = "hddAcCode";

	/** 明細通貨コード */
	private static final String hdd_Cur_Code = "hddCurCode";

	/** 明細レート */
	private static final String hdd_Cur_Rate = "hddCurRate";

	/** 明細外貨額 */
	private static final String hdd_In_Kin = "hddInKin";

	/** 明細金額 */
	private static final String hdd_Kin = "hddKin";

	/** 明細消費税コード */
	private static final String hdd_Zei_Code = "hddZeiCode";

	/** 明細消費税率 */
	private static final String hdd_Zei_Rate = "hddZeiRate";

	/** 明細消費税額 */
	private static final String hdd_Zei_Kin = "hddZeiKin";

	/** 明細消費税基準額 */
	private static final String hdd_Zei_Base_Kin = "hddZeiBaseKin";

	/** 明細摘要コード */
	private static final String hdd_Gtek_Code = "hddGtekCode";

	/** 明細摘要 */
	private static final String hdd_Gtek = "hddGtek";

	/** 明細印刷区分 */
	private static final int hdd_Print_Kbn = 0;

	/** 明細補完区分 */
	// 0:配賦未完了、1:配賦完了、2:自動仕訳のみ、3:配賦完了(自動配賦)
	private static final int hdd_Comp_Kbn = 0;

	/** 明細資計日 */
	private static final String hdd_Deal_Date = "hddDealDate";

	/** 明細プログラムID */
	private static final String hdd_Prg_Id = "hdhPrgId";

	/** 明細ユーザID */
	private static final String hdd_Usr_Id = "hdhUsrId";

	/** for serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;

	/** 画面区分 */
	private static final String kubun = "ExpenseTransferInput";

	/** 伝票番号採番で使う、システム区分 */
	private final String systemDivision = "HB";

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse res) throws ServletException {
		// Any exception from a handler, including number or date parse failures while building
		// entities, is passed to handledException instead of propagating.
		try {
			// The checks below are separate ifs, but a flag holds one value, so at most one
			// handler runs; an unknown or missing flag leaves this method without sending
			// anything.
			String flag = req.getParameter("flag");
			if ("initInfo".equals(flag)) {// 初期画面の情報取得
                this.getInitInfo(req, res);
            }

			if ("getHeaderInfo".equals(flag)) {// 伝票番号用情報取得
                this.getHeaderInfo(req, res);
            }

			if ("getCurInfo".equals(flag)) {// 通貨変更用情報取得
                this.getCurInfo(req, res);
            }

			if ("getShipInfo".equals(flag)) {// 船番用情報取得
                this.getShipInfo(req, res);
            }

			if ("delete".equals(flag)) {// 削除
                this.delete(req, res);
            }

			// A copy is stored exactly like a new entry; when it arrives with an empty slip number
			// the header builder assigns a fresh one.
			if ("insert".equals(flag) || "copy".equals(flag)) {// 登録
                this.insert(req, res);
            }

			if ("update".equals(flag)) {// 変更
                this.update(req, res);
            }

			if ("report".equals(flag)) {// レポート
                this.report(req, res);
            }

		} catch (Exception e) {
			this.handledException(e, req, res);
		}
	}

	/**
	 * 取引一括削除
	 * 
	 * @param req リクエスト
	 * @param res レスポンス
	 * @throws Exception
	 */
	private void delete(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 会社コードを取得
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 伝票番号を取得
		String denNo = req.getParameter(hdh_Den_No);
		// 検索条件Map
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("KaiCode", kaiCode);
		map.put("DenNo", denNo);
		// Condition code 4 asks the facade to delete the whole slip identified by the session
		// company code and the submitted slip number.
		map.put("Condition", "4");
		map.put("Type", "Transaction");
		// ファサードインスタンス化
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// 取引一括を削除する
		facade.doTransaction(map);
		// 正常メッセージを表示する
		this.dispatchResultSuccess(req, res);

	}

	/**
	 * 取引一括追加
	 * 
	 * @param req リクエスト
	 * @param res レスポンス
	 * @throws Exception
	 */
	private void insert(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 伝票番号
		String[] strTmp = new String[1];
		// 検索条件Map
		Map<String, Object> map = new TreeMap<String, Object>();
		// The header must be built first: it fills strTmp[0] with either the submitted or a newly
		// numbered slip number, which the detail and transfer builders on the next two lines read.
		map.put("HeadEntity", modifyHB_DEAL_HDR(req, strTmp));
		map.put("DetailEntity", modifyHB_DEAL_DTL(req, strTmp));
		// The transfer header is written against the original slip named by hdhTmpNo and carries
		// the new slip number, linking the two slips in one transaction.
		map.put("HeadTransferEntity", modifyHB_DEAL_HDR0(req, strTmp));
		// Condition 3 is the insert path; update uses 0 and sends no transfer header.
		map.put("Condition", "3");
		map.put("Type", "Transaction");
		// ファサードインスタンス化
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// 取引一括を登録する
		facade.doTransaction(map);

		// The client receives the slip number actually used, which differs from what it sent when
		// a new number was assigned.
		this.dispatchResult(req, res, "DenNo", strTmp[0]);
	}

	/**
	 * 取引一括更新
	 * 
	 * @param req リクエスト
	 * @param res レスポンス
	 * @throws Exception
	 */
	private void update(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 伝票番号
		String[] strTmp = new String[1];
		// 検索条件Map
		Map<String, Object> map = new TreeMap<String, Object>();
		// As in insert, the header builder must run before the detail builder so that strTmp[0]
		// already holds the slip number.
		map.put("HeadEntity", modifyHB_DEAL_HDR(req, strTmp));
		map.put("DetailEntity", modifyHB_DEAL_DTL(req, strTmp));
		map.put("Condition", "0");
		map.put("Type", "Transaction");
		// ファサードインスタンス化
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
		// 取引一括を更新する
		facade.doTransaction(map);
		// 返却メッセージの作成
		this.dispatchResult(req, res, "DenNo", strTmp[0]);
	}

	/**
	 * 取引一括ヘッダー更新情報の設定
	 * 
	 * @param req リクエスト
	 * @param strDenNo 伝票番号
	 * @return HB_DEAL_HDR ヘッダー更新情報
	 */
	private HB_DEAL_HDR modifyHB_DEAL_HDR0(HttpServletRequest req, String[] strDenNo) {
		// Only keys, the flag value 1, the new slip number and audit fields are set; strDenNo[0]
		// must already be filled, so this runs after modifyHB_DEAL_HDR.
		HB_DEAL_HDR hbDEALHDR = new HB_DEAL_HDR();
		// 会社コード
		hbDEALHDR.setHDH_KAI_CODE(refTServerUserInfo(req).getCompanyCode());
		// 元伝票番号を設定する
		hbDEALHDR.setHDH_DEN_NO(req.getParameter(hdh_Tmp_No));
		// 可否区分
		hbDEALHDR.setHDH_ALT_FLG(hdh_Alt_Flg1);
		// 修正後伝票番号
		hbDEALHDR.setHDH_ALT_DEN_NO(strDenNo[0]);
		// プログラムID
		hbDEALHDR.setHDH_PRG_ID(req.getParameter(hdh_Prg_Id));
		// ユーザID
		hbDEALHDR.setHDH_USR_ID(refTServerUserInfo(req).getUserCode());

		return hbDEALHDR;

	}

	/**
	 * 取引一括ヘッダー登録情報の設定
	 * 
	 * @param req リクエスト
	 * @param strDenNo 伝票番号
	 * @return HB_DEAL_HDR ヘッダー登録情報
	 */
	private HB_DEAL_HDR modifyHB_DEAL_HDR(HttpServletRequest req, String[] strDenNo) {
		// Deal type 9 and correction type 1 are fixed for every header this screen writes; header
		// rate and amounts are zeroed while the figures live on the detail rows.
		HB_DEAL_HDR hbDEALHDR = new HB_DEAL_HDR();
		// 会社コード
		hbDEALHDR.setHDH_KAI_CODE(refTServerUserInfo(req).getCompanyCode());
		// 取引区分
		hbDEALHDR.setHDH_DEAL_KBN(hdh_Deal_Kbn);

		// 伝票番号を設定する 伝票番号がなければ新規番号を付番する
		if ("".equals(req.getParameter(hdh_Den_No))) {
			// Only an empty string triggers numbering: getSlipNo gets company, user, department,
			// the HB system division, the entry date string and a count of 1. A missing parameter
			// (null) takes the else branch and keeps null as the slip number.
			strDenNo[0] = BizUtil.getSlipNo(refTServerUserInfo(req).getCompanyCode(), refTServerUserInfo(req).getUserCode(), req
				.getParameter(hdh_Dep_Code), systemDivision, req.getParameter(hdh_Date), 1);
			hbDEALHDR.setHDH_DEN_NO(strDenNo[0]);
		} else {
			strDenNo[0] = req.getParameter(hdh_Den_No);
			hbDEALHDR.setHDH_DEN_NO(strDenNo[0]);
		}

		// 部門コード
		hbDEALHDR.setHDH_DEP_CODE(req.getParameter(hdh_Dep_Code));
		// 社員コード
		hbDEALHDR.setHDH_EMP_CODE(req.getParameter(hdh_Emp_Code));
		// 修正区分
		hbDEALHDR.setHDH_UPD_KBN(hdh_Upd_Kbn);
		// 摘要コード
		hbDEALHDR.setHDH_TEK_CODE(req.getParameter(hdh_Tek_Code));
		// 摘要
		hbDEALHDR.setHDH_TEK(req.getParameter(hdh_Tek));

		// レート
		hbDEALHDR.setHDH_CUR_RATE(new BigDecimal(0));
		// 増減外貨額
		hbDEALHDR.setHDH_IN_KIN(new BigDecimal(0));
		// 増減金額
		hbDEALHDR.setHDH_KIN(new BigDecimal(0));
		// 可否区分
		hbDEALHDR.setHDH_ALT_FLG(hdh_Alt_Flg);

		// 伝票作成日付
		try {
			// An unparsable or missing creation date does not abort the save; the date is stored
			// as null instead.
			hbDEALHDR.setHDH_DATE(DateUtil.toYMDDate(req.getParameter(hdh_Date)));
		} catch (Exception e) {
			hbDEALHDR.setHDH_DATE(null);
		}

		// プログラムID
		hbDEALHDR.setHDH_PRG_ID(req.getParameter(hdh_Prg_Id));
		// ユーザID
		hbDEALHDR.setHDH_USR_ID(refTServerUserInfo(req).getUserCode());

		return hbDEALHDR;

	}

	/**
	 * 取引一括明細登録情報の設定
	 * 
	 * @param req リクエスト
	 * @param strDenNo 伝票番号
	 * @return HB_DEAL_DTL 明細登録情報
	 * @throws ParseException
	 */
	private HB_DEAL_DTL[] modifyHB_DEAL_DTL(HttpServletRequest req, String[] strDenNo) throws ParseException {

		// 明細情報の数を取得
		int size = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Kai_Code)).length;

		// The row count comes from the hddKaiCode list, yet every row's company code is taken from
		// the session user; each other list needs at least that many entries or the loop throws an
		// index error. dddenNo depends on the header builder's earlier write.
		String dddenNo = strDenNo[0];
		String[] officeCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Office_Code));
		String[] shipCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Ship_Code));
		String[] acCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Ac_Code));
		String[] curCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Cur_Code));
		String[] curRate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Cur_Rate));
		String[] inKin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_In_Kin));
		String[] kin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Kin));
		String[] zeiCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Zei_Code));
		String[] zeiRate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Zei_Rate));
		String[] zeiKin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Zei_Kin));
		String[] zeiBaseKin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Zei_Base_Kin));
		String[] dealDate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Deal_Date));
		String[] gtekCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Gtek_Code));
		String[] gtek = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Gtek));

		// 初期化
		HB_DEAL_DTL[] hbDEALDTL = new HB_DEAL_DTL[size];

		// Row numbers start at 1, so three submitted rows get numbers 1, 2 and 3 in list order.
		// Each rate and amount string goes through new BigDecimal, so a blank or non-numeric cell
		// throws NumberFormatException; a bad deal date throws ParseException. Either fails the
		// whole request.
		for (int i = 0; i < size; i++) {
			hbDEALDTL[i] = new HB_DEAL_DTL();
			// 会社コード
			hbDEALDTL[i].setHDD_KAI_CODE(refTServerUserInfo(req).getCompanyCode());
			// 伝票番号
			hbDEALDTL[i].setHDD_DEN_NO(dddenNo);
			// 明細行番号
			hbDEALDTL[i].setHDD_GYO_NO(i + 1);
			// 営業所コード
			hbDEALDTL[i].setHDD_OFFICE_CODE(officeCode[i]);
			// 船番コード
			hbDEALDTL[i].setHDD_SHIP_CODE(shipCode[i]);
			// 勘定科目コード
			hbDEALDTL[i].setHDD_AC_CODE(acCode[i]);
			// 通貨コード
			hbDEALDTL[i].setHDD_CUR_CODE(curCode[i]);
			// レート
			hbDEALDTL[i].setHDD_CUR_RATE(new BigDecimal(curRate[i]));
			// 外貨金額
			hbDEALDTL[i].setHDD_IN_KIN(new BigDecimal(inKin[i]));
			// 本位貨金額
			hbDEALDTL[i].setHDD_KIN(new BigDecimal(kin[i]));
			// 仕入税額コード
			hbDEALDTL[i].setHDD_ZEI_CODE(zeiCode[i]);
			// 仕入税額率
			hbDEALDTL[i].setHDD_ZEI_RATE(new BigDecimal(zeiRate[i]));
			// 仕入税額
			hbDEALDTL[i].setHDD_IN_ZEI_KIN(new BigDecimal(zeiKin[i]));
			// 仕入基準額
			hbDEALDTL[i].setHDD_ZEI_KIN(new BigDecimal(zeiBaseKin[i]));
			// 資計日
			hbDEALDTL[i].setHDD_DEAL_DATE(DateUtil.toYMDDate(dealDate[i]));
			// 取引摘要コード
			hbDEALDTL[i].setHDD_GTEK_CODE(gtekCode[i]);
			// 取引摘要
			hbDEALDTL[i].setHDD_GTEK(gtek[i]);
			// 印刷区分
			hbDEALDTL[i].setHDD_PRINT_KBN(hdd_Print_Kbn);

			// 0:配賦未完了、1:配賦完了、2:自動仕訳のみ、3:配賦完了（自動配賦）
			hbDEALDTL[i].setHDD_COMP_KBN(hdd_Comp_Kbn);

			// プログラムID
			hbDEALDTL[i].setHDD_PRG_ID(req.getParameter(hdh_Prg_Id));
			// ユーザID
			hbDEALDTL[i].setHDD_USR_ID(refTServerUserInfo(req).getUserCode());
		}

		return hbDEALDTL;
	}

	/**
	 * 初期画面の情報取得
	 * 
	 * @param req リクエスト
	 * @param res レスポンス
	 * @throws Exception
	 */
	private void getInitInfo(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 会社情報
		String strInfo1 = "";

		// 営業所情報
		String strInfo2 = "";

		// 消費税情報
		String strInfo3 = "";

		// 入力者情報
		String strInfo4 = "";

		// 多通貨情報
		String strInfo5 = "";
		

		// ファサードインスタンス化
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// This logic component serves the office query by DAO key and the parameter lookup further
		// down; the other lookups go through getInfo.
		InfoSearchLogic logic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);

		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// ユーザコードパラメータ取得
		String uscCode = req.getParameter(usc_Code);

		// 会社情報を取得する
		List<Object> list = getInfo("CmpMstInfo", kaiCode, "", "", "");

		// 営業所情報情報を取得する
		String[] condition = { kaiCode, uscCode };
		// Office info is filtered by both company and the user code taken from the request, not
		// from the session.
		List<Object> list1 = logic.executeSearch("officeInfoDao_getOfficeInfomation", condition);
		
		
		// 入力者情報を取得する
		List<Object> list3 = getInfo("UsrInfo", kaiCode, uscCode, "", "");

		// 小数点以下基準を取得する
		String curCd = BizUtil.getBaseCurrency(kaiCode);
		// The base currency's decimal digit count becomes a fixed field of the reply.
		int keta = BizUtil.getCurrencyDigit(curCd, kaiCode);

		// 多通貨情報を取得する
		List<Object> list4 = getInfo("PulicMstInfo", kaiCode, "", "", "");

		// 多通貨
		String ukmMcrHdFlg = "";
		String hkmMcrHdFlg = "";
		String kmkMcrHdFlg = "";

		// The record is one slash-separated string whose fields 4, 5 and 6 are read, so a
		// non-empty result must split into at least seven fields or an index error is thrown.
		if (list4.size() != 0) {
			String[] mcrHdFlg = Util.avoidNull(list4.get(0)).split("/");

			ukmMcrHdFlg = Util.avoidNull(mcrHdFlg[6]);
			hkmMcrHdFlg = Util.avoidNull(mcrHdFlg[5]);
			kmkMcrHdFlg = Util.avoidNull(mcrHdFlg[4]);
		}
		

		// 会社情報
		if (list.size() != 0) {
			// A non-empty company result must hold at least three entries, which are joined with
			// commas.
			strInfo1 = Util.avoidNull(list.get(0)) + "," + Util.avoidNull(list.get(1)) + ","
						+ Util.avoidNull(list.get(2));
		}

		// 営業所情報
		if (list1.size() != 0) {
			strInfo2 = Util.avoidNull(list1.get(0));
		}

		// 入力者情報
		if (list3.size() != 0) {
			strInfo4 = Util.avoidNull(list3.get(0));
		}

		// 多通貨情報
		if ("".equals(ukmMcrHdFlg) && "".equals(hkmMcrHdFlg) && "".equals(kmkMcrHdFlg)) {
			strInfo5 = "0";
		} else {
			strInfo5 = "1";
		}

		// パラメータ情報
		String kbKbn = logic.getKuKbnKbKbn(kaiCode, kubun);

		// 全ての情報を配列一つの要素に追加する
		String strAll = strInfo1 + "," + strInfo2 + "," + strInfo3 + "," + strInfo4 + "," + String.valueOf(keta) + ","
						+ strInfo5 + "," + kbKbn;

		// The reply joins company (three fields), office, an always-empty tax field, user, digits,
		// the 0/1 flag and the parameter value with commas. With every lookup empty and 2 digits
		// it reads ",,,,2,0," plus kbKbn. Missing company info gives one empty field instead of
		// three, shifting later positions.
		if (!"".equals(Util.avoidNull(strAll))) {
			this.dispatchResult(req, res, "key", strAll);
		} else {
			this.dispatchError(req, res, "W00081", new Object[] { kaiCode });
		}
	}

	/**
	 * トランザクションによるデータ検索処理
	 * 
	 * @param Info 処理区分
	 * @param Info1 キー1
	 * @param Info2 キー2
	 * @param Info3 キー3
	 * @param Info4 キー4
	 * @return トランザクションによるデータ
	 */
	private List<Object> getInfo(String Info, String Info1, String Info2, String Info3, String Info4) {
		// 検索条件Map
		Map<String, Object> map = new TreeMap<String, Object>();
		// ファサードを実施するため
		map.put("Type", "Transaction");
		// トランザクション名
		map.put("FindType", Info);
		// 会社コード
		map.put("Info1", Info1);
		// Blank keys are left out of the map rather than stored as empty strings, while the first
		// key is always set.
		if (!"".equals(Info2)) {
			map.put("Info2", Util.avoidNull(Info2));
		}
		if (!"".equals(Info3)) {
			map.put("Info3", Util.avoidNull(Info3));
		}
		if (!"".equals(Info4)) {
			map.put("Info4", Util.avoidNull(Info4));
		}

		// ファサードインスタンス化
		S2Container container = SingletonS2ContainerFactory.getContainer();
		TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);

		// Every call builds a fresh map with Type Transaction and the search named by FindType, so
		// calls share no state.
		return facade.searchTransaction(map);
	}

	/**
	 * 伝票番号用情報取得
	 * 
	 * @param req リクエスト
	 * @param res レスポンス
	 * @throws Exception
	 */
	private void getHeaderInfo(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 伝票番号
		String denNo = req.getParameter(hdh_Den_No);

		String strAll = "";

		// ヘッダー情報を取得する
		List<Object> list1 = getInfo("TransactionHeaderInfo", kaiCode, denNo, "", "");
		// 明細情報を取得する
		List<Object> list2 = getInfo("TransactionDetailInfo", kaiCode, denNo, "", "");

		// ヘッダー情報
		if (list1.size() != 0) {
			// The header string comes first and each detail string is appended after a comma:
			// header H with details D1 and D2 gives "H,D1,D2". With no header but some details the
			// result begins with a comma.
			strAll = Util.avoidNull(list1.get(0));
		}

		// 明細情報を連結する
		for (int i = 0; i < list2.size(); i++) {
			strAll = new StringBuilder(strAll)

			.append(",")

			.append(Util.avoidNull(list2.get(i))).toString();
		}

		// The error is sent only when the header and all details are missing or blank.
		if (!"".equals(Util.avoidNull(strAll))) {
			this.dispatchResult(req, res, "key", strAll);
		} else {
			this.dispatchError(req, res, "W00081", new Object[] { kaiCode, denNo });
		}
	}

	/**
	 * 船番用情報取得
	 * 
	 * @param req リクエスト
	 * @param res レスポンス
	 * @throws Exception
	 */
	private void getShipInfo(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 勘定科目コード
		String acCode = req.getParameter(hdd_Ac_Code);

		// 帳票区分を取得するため
		List<Object> list = new ArrayList<Object>();

		// 帳票区分を取得する
		Map<String, Object> map = new TreeMap<String, Object>();
		// Begin and end are the same code, so the account search covers exactly one account code.
		map.put("strKaiCode", kaiCode);
		map.put("strBeginCode", acCode);
		map.put("strEndCode", acCode);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);

		// 勘定科目情報を検索する。
		list = window.find("AgencyAccount", map);

		String strAll = "";
		// Only the first matching account's report type is returned; no match or a blank type ends
		// in error W00081.
		if (list == null || list.size() == 0) {

			// 該当なし
		} else {
			AgencyAccount agencyAccount = (AgencyAccount) list.get(0);

			// 勘定科目の帳票区分
			strAll = Util.avoidNull(agencyAccount.getAC_TYPE());
		}
		if (!"".equals(Util.avoidNull(strAll))) {
			this.dispatchResult(req, res, "key", strAll);
		} else {
			this.dispatchError(req, res, "W00081", new Object[] { kaiCode, acCode });
		}
	}

	/**
	 * 通貨変更用情報取得
	 * 
	 * @param req リクエスト
	 * @param res レスポンス
	 * @throws Exception
	 */
	private void getCurInfo(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 勘定科目コード
		String acCode = req.getParameter(hdd_Ac_Code);

		// 通貨コード
		String curCode = req.getParameter(hdd_Cur_Code);

		// 多通貨
		String ukmMcrFlg = "";
		String hkmMcrFlg = "";
		String kmkMcrFlg = "";

		// 多通貨情報を取得するため
		List<Object> list1 = new ArrayList<Object>();
		// 勘定科目情報を取得する
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("strKaiCode", kaiCode);
		map.put("strBeginCode", acCode);
		map.put("strEndCode", acCode);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);

		// 勘定科目情報を検索する。
		List<Object> list2 = window.find("AgencyAccount", map);

		// Each of the three account codes falls back to an empty string, so the check below treats
		// null and blank alike.
		if (list2.size() == 0) {

			// 該当なし
		} else {
			AgencyAccount agencyAccount = (AgencyAccount) list2.get(0);

			// 勘定科目多通貨
			if (agencyAccount.getKMK_CODE() != null) {
				kmkMcrFlg = agencyAccount.getKMK_CODE();
			} else {
				kmkMcrFlg = "";
			}

			// 補助科目多通貨
			if (agencyAccount.getHKM_CODE() != null) {
				hkmMcrFlg = agencyAccount.getHKM_CODE();
			} else {
				hkmMcrFlg = "";
			}

			// 内訳科目多通貨
			if (agencyAccount.getUKM_CODE() != null) {
				ukmMcrFlg = agencyAccount.getUKM_CODE();
			} else {
				ukmMcrFlg = "";
			}
		}

		// 外貨対象伝票通貨取得用情報を取得する
		if (!"".equals(ukmMcrFlg) || !"".equals(hkmMcrFlg) || !"".equals(kmkMcrFlg)) {
			list1 = getInfo("MultiCurrencyFlag", kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg);
		}

		String strAll = "";
		// Without a result both flags default to 0. Otherwise the first result is split on "/" and
		// each of its first two fields becomes 1 only when it is exactly "1", else 0, so the
		// result needs at least two fields.
		if (list1 == null || list1.size() == 0) {
			strAll = "0`0";
		} else {
			strAll = Util.avoidNull(list1.get(0));
			String[] mcrHdFlg = Util.avoidNull(strAll).split("/");
			if ("1".equals(mcrHdFlg[0])) {
				strAll = "1";
			} else {
				strAll = "0";
			}
			if ("1".equals(mcrHdFlg[1])) {
				strAll = strAll + "`" + "1";
			} else {
				strAll = strAll + "`" + "0";
			}
		}

		// 小数点以下基準を取得する
		int strDecKeta = BizUtil.getCurrencyDigit(curCode, kaiCode);
		// 小数点以下の情報を配列一つの要素に追加する
		strAll = strAll + "`" + Util.avoidNull(strDecKeta);
		if (!"".equals(Util.avoidNull(strAll))) {
			this.dispatchResult(req, res, "key", strAll);
		} else {
			this.dispatchError(req, res, "W00081", new Object[] { kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg });
		}
	}

	/**
	 * 明細 報表ボタン
	 * 
	 * @param req リクエスト
	 * @param res レスポンス
	 * @throws TException
	 * @throws Exception
	 */
	private void report(HttpServletRequest req, HttpServletResponse res) throws TException, Exception {
		// 対象データ: 伝票番号
		String strdenNo = req.getParameter(hdh_Den_No);

		// ヘッド: 会社コード
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();

		// 帳票情報: 起票日
		String opritateDate = Util.avoidNull(req.getParameter("opritateDate"));

		// 帳票情報: 帳票出力順
		String strHeadOutLineId = Util.avoidNull(req.getParameter("HeadOutLineId"));

		// 通貨コード
		String strCurrencyCode = Util.avoidNull(req.getParameter("CurrencyCode"));

		// 帳票パラメータ(必須): マップ
		Map<String, Object> map = new TreeMap<String, Object>();
		// The slip number is passed as sent, while date, outline and currency pass through
		// avoidNull first.
		map.put("kaiCode", strKaiCode);
		map.put("no", strdenNo);
		map.put("date", opritateDate);// 帳票情報: 起票日
		map.put("outLine", strHeadOutLineId);// 帳票情報: 帳票出力順
		map.put("currencyCode", strCurrencyCode);

		// ログインユーザ言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// ファサード呼び出し
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
		// The language is set on the facade before the report is generated, so output follows the
		// login user's language.
		facade.setLanguage(lang);
		// The screen key is the report type here, and the returned bytes are sent as a PDF under
		// screen ID HB0050.
		byte[] bytes = facade.transactionReport(kubun, map);

		// 以下の実装には、チェック機能が無い

		// PDFダウンロード用レスポンスセット
		super.dispatchPDF(req, res, "HB0050", bytes);
	}

}
