/*
 * Builds loan-related journal slips and turns them, or their loan records, into Excel and report
 * binaries. Each of the four create methods takes a journal logic component from the Seasar S2
 * container, copies in the login fields that the setters stored here (via setLoginInfo), and hands
 * the extraction keys and date to journalExtraction. The Excel and report methods load the
 * company's LM_CTL_MST, and they first fetch the master DAOs into fields through loanInfoConfig or
 * slipListConfig. The code-to-name helpers read those fields, so they can only run after one of
 * those config methods. The setters must be called before any create or report call, because their
 * values are read only at that point.
 */
package jp.co.zaltefen.trans.account.lm.logic.journal.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipDetail;
import jp.co.zaltefen.trans.account.lm.entity.JournalMakeLogicReportParam;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.excel.JournalMakeLogicExcel;
import jp.co.zaltefen.trans.account.lm.excel.JournalMakeParam;
import jp.co.zaltefen.trans.account.lm.logic.info.BorrowedMoneyBasicsSettingLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.BorrowedJournalLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.InterestTrsferReversJournalLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalExtractionKey;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalMakeLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalManufacturerLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.LongShortTrsferJournalLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.ReturnJournalLogic;
import jp.co.zaltefen.trans.account.lm.report.JournalMakeLogicReport;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 借入金仕訳の作成実装クラス
 */
public class JournalMakeLogicImpl implements JournalMakeLogic {

	/** 借入時 */
	public static final int TARGET_SLIP_LOAN = 1;

	/** 返済時 */
	public static final int TARGET_SLIP_REFUND = 2;

	/** 期末処理 */
	public static final int TARGET_SLIP_TRANSFER = 3;

	/** 利息精算 */
	public static final int TARGET_SLIP_SETTLEMENT = 4;

	/** 言語 */
	private String lang;

	/**
	 * Set only by setUseManageDivs and passed unchanged to the Excel and report layouts; null
	 * until that setter runs.
	 */
	private String[] cmpName = null;

	/**
	 * Company code that keys every master lookup, the LM_CTL_MST find and the base-currency lookup
	 * in setLoginInfo; it starts empty, so set it before any create or report call.
	 */
	private String strKaiCode = "";

	/**
	 * Copied into each journal logic component by setLoginInfo and not read anywhere else here.
	 */
	private String strEmpCode = "";

	/**
	 * Copied into each journal logic component by setLoginInfo and not read anywhere else here.
	 */
	private String strUsrID = "";

	/**
	 * Copied into each journal logic component by setLoginInfo; it is separate from iraiDepCode,
	 * which is copied alongside it.
	 */
	private String strDepCode = "";

	/**
	 * Copied into each journal logic component by setLoginInfo and not read anywhere else here.
	 */
	private String strPrgID = "";

	/**
	 * Sent both to the journal logic components and to the report layouts as the company name.
	 */
	private String strKaiName = "";

	/**
	 * Not injected; loanInfoConfig or slipListConfig fills it from the container, and getKMK_NAME
	 * would dereference null if it ran before either of them.
	 */
	private KMK_MSTDao kmkDao;

	/**
	 * Filled from the container by loanInfoConfig or slipListConfig before getHKM_NAME reads it.
	 */
	private HKM_MSTDao hkmDao;

	/**
	 * Filled from the container by loanInfoConfig or slipListConfig before getUKM_NAME reads it.
	 */
	private UKM_MSTDao ukmDao;

	/**
	 * Only slipListConfig fills this and the other five KNR DAOs, so the KNR name helpers work
	 * only on the report path.
	 */
	private KNR1_MSTDao knr1Dao;

	private KNR2_MSTDao knr2Dao;

	private KNR3_MSTDao knr3Dao;

	private KNR4_MSTDao knr4Dao;

	private KNR5_MSTDao knr5Dao;

	private KNR6_MSTDao knr6Dao;

	/**
	 * Only slipListConfig fills this, which restricts getDEP_NAME to the report path.
	 */
	private BMN_MSTDao bmnDao;

	/**
	 * Only slipListConfig fills this, which restricts getTRI_NAME to the report path.
	 */
	private TRI_MSTDao triDao;

	/**
	 * Only slipListConfig fills this, which restricts getCUR_NAME to the report path.
	 */
	private CUR_MSTDao curDao;

	/**
	 * Held only for callers of getListLoanInfo and setListLoanInfo; no method here reads it. Static,
	 * so that the Excel request, which gets a new instance, reads the list its screen's search set.
	 */
	private static List<LoanInfo> loanInfoArr = null;

	/**
	 * Stays null unless setIraiDepCode is called, and setLoginInfo passes it on as it is.
	 */
	private String iraiDepCode = null;

	/** 伝票依頼部署を設定 */
	@Override
	public void setIraiDepCode(String iraiDepCode) {
		this.iraiDepCode = iraiDepCode;
	}

	/**
	 * 言語
	 * 
	 * @param lang 言語
	 */
	@Override
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * 使用管理区分
	 * 
	 * @param cmpName 会社名
	 */
	@Override
	public void setUseManageDivs(String[] cmpName) {
		// Stores the caller's array reference, so later changes to that array are seen by the
		// Excel and report output.
		this.cmpName = cmpName;
	}

	/**
	 * 会社コード
	 * 
	 * @param kaiCode
	 */
	@Override
	public void setKaiCode(String kaiCode) {
		this.strKaiCode = kaiCode;
	}

	/**
	 * 部門コード
	 * 
	 * @param depCode
	 */
	@Override
	public void setDepCode(String depCode) {
		this.strDepCode = depCode;
	}


	/**
	 * 社員コードを設定
	 * 
	 * @param empCode
	 */
	@Override
	public void setEmpCode(String empCode) {
		this.strEmpCode = empCode;
	}


	/**
	 * ユーザIDを設定
	 * 
	 * @param usrID
	 */
	@Override
	public void setUsrID(String usrID) {
		this.strUsrID = usrID;
	}


	/**
	 * プログラムIDを設定
	 * 
	 * @param prgID
	 */
	@Override
	public void setPrgID(String prgID) {
		this.strPrgID = prgID;
	}


	/**
	 * 会社名を設定
	 * 
	 * @param kaiName
	 */
	@Override
	public void setKaiName(String kaiName) {
		this.strKaiName = kaiName;
	}
	
	/**
	 * 借入時仕訳情報を作成する
	 * 
	 * @param jek 抽出条件
	 * @param slipDate 伝票日付
	 * @param outPutFlg 出力フラグ
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<Slip> createLosPayJournal(List<JournalExtractionKey> jek, Date slipDate, boolean outPutFlg) throws TException {
		// The component is looked up by name on each call, and setLoginInfo then pushes the
		// current login fields into it before extraction.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedJournalLogic borrowLogic = (BorrowedJournalLogic) container.getComponent("lm-BorrowedJournalLogic");
		setLoginInfo(borrowLogic);
		// The extraction keys, slip date and output flag go through unchanged; the returned slip
		// list is the component's result.
		return borrowLogic.journalExtraction(jek, slipDate, outPutFlg);
	}

	/**
	 * 返済時仕訳情報を作成する
	 * 
	 * @param jek 抽出条件
	 * @param slipDate 伝票日付
	 * @param outPutFlg 出力フラグ
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<Slip> createRefundJournal(List<JournalExtractionKey> jek, Date slipDate, boolean outPutFlg) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Same pattern as the borrowing case, except that the repayment journal component is used.
		ReturnJournalLogic returnLogic = (ReturnJournalLogic) container.getComponent("lm-ReturnJournalLogic");
		setLoginInfo(returnLogic);
		return returnLogic.journalExtraction(jek, slipDate, outPutFlg);
	}

	/**
	 * 期末処理時仕訳情報を作成する
	 * 
	 * @param jek 抽出条件
	 * @param baseDate 基準日
	 * @param stage 処理内容
	 * @param outPutFlg 出力フラグ
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<Slip> createSettleInterestJournal(List<JournalExtractionKey> jek, Date baseDate, int stage, boolean outPutFlg)
		throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		InterestTrsferReversJournalLogic interLogic = (InterestTrsferReversJournalLogic) container
			.getComponent("lm-InterestTrsferReversJournalLogic");
		// The stage is set before journalExtraction so that the extraction runs with it; it is the
		// only difference from the borrowing and repayment paths.
		interLogic.setSettlementStage(stage);
		setLoginInfo(interLogic);
		return interLogic.journalExtraction(jek, baseDate, outPutFlg);
	}

	/**
	 * 長期/短期振替仕訳情報を作成する
	 * 
	 * @param jek 抽出条件
	 * @param baseDate 基準日
	 * @param stage 処理内容
	 * @param outPutFlg 出力フラグ
	 * @return List
	 * @throws TException
	 */
	@Override
	public List<Slip> createLongShortTrsferJournal(List<JournalExtractionKey> jek, Date baseDate, int stage, boolean outPutFlg)
		throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LongShortTrsferJournalLogic longLogic = (LongShortTrsferJournalLogic) container
			.getComponent("lm-LongShortTrsferJournalLogic");
		// As in the interest path, the stage is set on the component before the login info and the
		// extraction.
		longLogic.setSettlementStage(stage);
		setLoginInfo(longLogic);
		return longLogic.journalExtraction(jek, baseDate, outPutFlg);
	}

	/**
	 * 借入金詳細設定登録Excelを取得する
	 * 
	 * @param slipKbn 伝票区分
	 * @param loanInfo loaninfo情報
	 * @return byte[]
	 */
	@Override
	public byte[] getLoanExcel(int slipKbn, List<LoanInfo> loanInfo) throws IOException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) container
			.getComponent("lm-BorrowedMoneyBasicsSettingLogic");
		// Control master for the current company code; it configures the Excel layout, and no null
		// check is made on this path.
		LM_CTL_MST ctlMst = logic.find(strKaiCode);
		JournalMakeLogicExcel excelLayout = new JournalMakeLogicExcel(lang, slipKbn, cmpName, ctlMst);
		// loanInfoConfig runs first as an argument and adds exactly one param per LoanInfo in
		// iteration order, so the two lists line up index by index, e.g. three loans give params
		// 0..2 for loans 0..2.
		excelLayout.createExcel(loanInfoConfig(loanInfo), loanInfo);
		return excelLayout.getBinary();
	}

	/**
	 * 借入金詳細設定登録Excel値リスト
	 * 
	 * @return JournalMakeParamリスト
	 */
	private List<JournalMakeParam> loanInfoConfig(List<LoanInfo> loanInfo) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// These three DAOs are stored in fields here because setItemValue resolves names through
		// helpers that read the fields, not locals.
		kmkDao = (KMK_MSTDao) container.getComponent(KMK_MSTDao.class);
		hkmDao = (HKM_MSTDao) container.getComponent(HKM_MSTDao.class);
		ukmDao = (UKM_MSTDao) container.getComponent(UKM_MSTDao.class);
		List<JournalMakeParam> list = new ArrayList<JournalMakeParam>();

		// A null loanInfo list throws NullPointerException here; an empty one gives an empty param
		// list.
		for (LoanInfo info : loanInfo) {
			LM_LOAN_HDR lmLoanHdr = info.getBaseLoan();
			LM_USE_MST lmUsrMst = lmLoanHdr.getLMH_USE_OBJ();
			// A loan with no usage master still gets a row from a new, blank LM_USE_MST, which
			// keeps the param list the same length as loanInfo.
			if (Util.isNullOrEmpty(lmUsrMst)) {
				lmUsrMst = new LM_USE_MST();
			}
			list.add(setItemValue(lmUsrMst));
		}
		return list;
	}

	/**
	 * 作成された伝票リストから明細部分を取得する
	 * 
	 * @param slip 仕訳情報
	 * @param slipKbn 伝票区分
	 * @return byte[]
	 */
	@Override
	public byte[] getSlipDetailReport(List<Slip> slip, int slipKbn) throws TException {
		// This single-list overload is the only report path that rejects a missing control master.
		JournalMakeLogicReport excelLayout = new JournalMakeLogicReport(lang);
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) container
			.getComponent("lm-BorrowedMoneyBasicsSettingLogic");
		LM_CTL_MST ctlMst = logic.find(strKaiCode);
		if (ctlMst == null) {
			// Fails with a TException built from message codes, before any report is built, when
			// the company has no control master.
			throw new TException("W01121", new Object[] { "C02826" });
		}
		// slipListConfig is evaluated as an argument, so the DAO fields are filled before the
		// report reads any names.
		excelLayout.createDocument(slip, slipKbn, strKaiName, slipListConfig(slip), cmpName, ctlMst);
		return excelLayout.getBinary();
	}

	/**
	 * 仕訳ファイル値リスト
	 * 
	 * @return JournalMakeLogicReportParamリスト
	 */
	private List<JournalMakeLogicReportParam> slipListConfig(List<Slip> slip) {
		// Fetches all twelve master DAOs into fields; setItemReportValue's name helpers depend on
		// every one of them being set.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		knr1Dao = (KNR1_MSTDao) container.getComponent(KNR1_MSTDao.class);
		knr2Dao = (KNR2_MSTDao) container.getComponent(KNR2_MSTDao.class);
		knr3Dao = (KNR3_MSTDao) container.getComponent(KNR3_MSTDao.class);
		knr4Dao = (KNR4_MSTDao) container.getComponent(KNR4_MSTDao.class);
		knr5Dao = (KNR5_MSTDao) container.getComponent(KNR5_MSTDao.class);
		knr6Dao = (KNR6_MSTDao) container.getComponent(KNR6_MSTDao.class);
		kmkDao = (KMK_MSTDao) container.getComponent(KMK_MSTDao.class);
		hkmDao = (HKM_MSTDao) container.getComponent(HKM_MSTDao.class);
		ukmDao = (UKM_MSTDao) container.getComponent(UKM_MSTDao.class);
		bmnDao = (BMN_MSTDao) container.getComponent(BMN_MSTDao.class);
		triDao = (TRI_MSTDao) container.getComponent(TRI_MSTDao.class);
		curDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
		List<JournalMakeLogicReportParam> list = new ArrayList<JournalMakeLogicReportParam>();
		// Flattens detail rows across slips in order, e.g. slips with 3 and 2 rows give 5 params,
		// the first three from the first slip.
		for (Slip slipBean : slip) {
			for (SlipDetail detail : slipBean.getDetailRows()) {
				list.add(setItemReportValue(detail));
			}
		}
		return list;
	}

	/**
	 * @param detail
	 * @return ItemValue
	 */
	private JournalMakeLogicReportParam setItemReportValue(SlipDetail detail) {
		// Each name is resolved on its own with one lookup per code, so a detail costs up to
		// twelve master queries; the currency code is copied raw next to its name.
		JournalMakeLogicReportParam reportParam = new JournalMakeLogicReportParam();
		reportParam.setKmkName(getKMK_NAME(detail.getKMK_CODE()));
		// The sub-account lookup is keyed by the account code as well, and the third-level lookup
		// by all three codes.
		reportParam.setHkmName(getHKM_NAME(detail.getKMK_CODE(), detail.getHKM_CODE()));
		reportParam.setUkmName(getUKM_NAME(detail.getKMK_CODE(), detail.getHKM_CODE(), detail.getUKM_CODE()));
		reportParam.setBmnName(getDEP_NAME(detail.getDEP_CODE()));
		reportParam.setKnr1Name(getKNR_NAME_1(detail.getKNR_CODE_1()));
		reportParam.setKnr2Name(getKNR_NAME_2(detail.getKNR_CODE_2()));
		reportParam.setKnr3Name(getKNR_NAME_3(detail.getKNR_CODE_3()));
		reportParam.setKnr4Name(getKNR_NAME_4(detail.getKNR_CODE_4()));
		reportParam.setKnr5Name(getKNR_NAME_5(detail.getKNR_CODE_5()));
		reportParam.setKnr6Name(getKNR_NAME_6(detail.getKNR_CODE_6()));
		reportParam.setTriName(getTRI_NAME(detail.getTRI_CODE()));
		reportParam.setCurName(getCUR_NAME(detail.getCUR_CODE()));
		reportParam.setCurCode(detail.getCUR_CODE());
		return reportParam;
	}

	/**
	 * 長期/短期振替と利息の伝票リストから明細帳票を作成する
	 * 
	 * @param longShortList 長期/短期振替伝票
	 * @param settleInterestList 利息伝票
	 * @return byte[]
	 */
	@Override
	public byte[] getSlipDetailReport(List<Slip> longShortList, List<Slip> settleInterestList) throws TException {
		// Builds a report that pairs the long/short transfer slips with the interest slips, each
		// list with its own name-param list.
		JournalMakeLogicReport excelLayout = new JournalMakeLogicReport(lang);
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BorrowedMoneyBasicsSettingLogic logic = (BorrowedMoneyBasicsSettingLogic) container
			.getComponent("lm-BorrowedMoneyBasicsSettingLogic");
		// Unlike the single-list overload, a null control master is not rejected here and goes
		// straight to the layout.
		LM_CTL_MST ctlMst = logic.find(strKaiCode);
		// slipListConfig runs once per list; the second call fetches the DAO fields again before
		// resolving the interest slips' names.
		excelLayout.createDocumentLongAndInter(longShortList, settleInterestList, strKaiName, slipListConfig(longShortList),
			slipListConfig(settleInterestList), cmpName, ctlMst);
		return excelLayout.getBinary();
	}

	/**
	 * ログイン情報を設定
	 * 
	 * @param logic logic
	 */
	private void setLoginInfo(JournalManufacturerLogic logic) {
		logic.setKaiCode(strKaiCode);
		// The base currency is looked up again from the company code on every call rather than
		// kept in a field.
		logic.setBaseCurrencyCode(BizUtil.getBaseCurrency(strKaiCode));
		logic.setDepCode(strDepCode);
		logic.setEmpCode(strEmpCode);
		logic.setUsrID(strUsrID);
		logic.setPrgID(strPrgID);
		logic.setKaiName(strKaiName);
		// Passes on iraiDepCode even when it is null, so a component keeps no value left over from
		// earlier.
		logic.setIraiDepCode(iraiDepCode);
	}

	/**
	 * @param lmUsrMst
	 * @return ItemValue
	 */
	private JournalMakeParam setItemValue(LM_USE_MST lmUsrMst) {
		// Resolves names for nine account usages (short, long, long-short, interest due, interest
		// earned, prepaid, accrued, deferred, receivable), each as account, sub-account and
		// third-level name.
		JournalMakeParam param = new JournalMakeParam();
		param.setShortKmk(getKMK_NAME(lmUsrMst.getUSE_SHORT_KMK_CODE()));
		// Each sub-account and third-level name is keyed by its own usage's account code, never by
		// another usage's.
		param.setShortHmk(getHKM_NAME(lmUsrMst.getUSE_SHORT_KMK_CODE(), lmUsrMst.getUSE_SHORT_HKM_CODE()));
		param.setShortUmk(getUKM_NAME(lmUsrMst.getUSE_SHORT_KMK_CODE(), lmUsrMst.getUSE_SHORT_HKM_CODE(), lmUsrMst
			.getUSE_SHORT_UKM_CODE()));
		param.setLongKmk(getKMK_NAME(lmUsrMst.getUSE_LONG_KMK_CODE()));
		param.setLongHmk(getHKM_NAME(lmUsrMst.getUSE_LONG_KMK_CODE(), lmUsrMst.getUSE_LONG_HKM_CODE()));
		param.setLongUmk(getUKM_NAME(lmUsrMst.getUSE_LONG_KMK_CODE(), lmUsrMst.getUSE_LONG_HKM_CODE(), lmUsrMst
			.getUSE_LONG_UKM_CODE()));
		param.setLongShortKmk(getKMK_NAME(lmUsrMst.getUSE_LONG_SHORT_KMK_CODE()));
		param.setLongShortHmk(getHKM_NAME(lmUsrMst.getUSE_LONG_SHORT_KMK_CODE(), lmUsrMst.getUSE_LONG_SHORT_HKM_CODE()));
		param.setLongShortUmk(getUKM_NAME(lmUsrMst.getUSE_LONG_SHORT_KMK_CODE(), lmUsrMst.getUSE_LONG_SHORT_HKM_CODE(),
			lmUsrMst.getUSE_LONG_SHORT_UKM_CODE()));
		param.setDueKmk(getKMK_NAME(lmUsrMst.getUSE_INTEREST_DUE_KMK_CODE()));
		param.setDueHmk(getHKM_NAME(lmUsrMst.getUSE_INTEREST_DUE_KMK_CODE(), lmUsrMst.getUSE_INTEREST_DUE_HKM_CODE()));
		param.setDueUmk(getUKM_NAME(lmUsrMst.getUSE_INTEREST_DUE_KMK_CODE(), lmUsrMst.getUSE_INTEREST_DUE_HKM_CODE(), lmUsrMst
			.getUSE_INTEREST_DUE_UKM_CODE()));
		param.setEarnKmk(getKMK_NAME(lmUsrMst.getUSE_INTEREST_EARN_KMK_CODE()));
		param.setEarnHmk(getHKM_NAME(lmUsrMst.getUSE_INTEREST_EARN_KMK_CODE(), lmUsrMst.getUSE_INTEREST_EARN_HKM_CODE()));
		param.setEarnUmk(getUKM_NAME(lmUsrMst.getUSE_INTEREST_EARN_KMK_CODE(), lmUsrMst.getUSE_INTEREST_EARN_HKM_CODE(),
			lmUsrMst.getUSE_INTEREST_EARN_UKM_CODE()));
		param.setPreKmk(getKMK_NAME(lmUsrMst.getUSE_PREPAID_KMK_CODE()));
		param.setPreHmk(getHKM_NAME(lmUsrMst.getUSE_PREPAID_KMK_CODE(), lmUsrMst.getUSE_PREPAID_HKM_CODE()));
		param.setPreUmk(getUKM_NAME(lmUsrMst.getUSE_PREPAID_KMK_CODE(), lmUsrMst.getUSE_PREPAID_HKM_CODE(), lmUsrMst
			.getUSE_PREPAID_UKM_CODE()));
		param.setAccKmk(getKMK_NAME(lmUsrMst.getUSE_ACCRUED_KMK_CODE()));
		param.setAccHmk(getHKM_NAME(lmUsrMst.getUSE_ACCRUED_KMK_CODE(), lmUsrMst.getUSE_ACCRUED_HKM_CODE()));
		param.setAccUmk(getUKM_NAME(lmUsrMst.getUSE_ACCRUED_KMK_CODE(), lmUsrMst.getUSE_ACCRUED_HKM_CODE(), lmUsrMst
			.getUSE_ACCRUED_UKM_CODE()));
		param.setDefKmk(getKMK_NAME(lmUsrMst.getUSE_DEFERRED_KMK_CODE()));
		param.setDefHmk(getHKM_NAME(lmUsrMst.getUSE_DEFERRED_KMK_CODE(), lmUsrMst.getUSE_DEFERRED_HKM_CODE()));
		param.setDefUmk(getUKM_NAME(lmUsrMst.getUSE_DEFERRED_KMK_CODE(), lmUsrMst.getUSE_DEFERRED_HKM_CODE(), lmUsrMst
			.getUSE_DEFERRED_UKM_CODE()));
		param.setRecKmk(getKMK_NAME(lmUsrMst.getUSE_RECEIVABLE_KMK_CODE()));
		param.setRecHmk(getHKM_NAME(lmUsrMst.getUSE_RECEIVABLE_KMK_CODE(), lmUsrMst.getUSE_RECEIVABLE_HKM_CODE()));
		param.setRecUmk(getUKM_NAME(lmUsrMst.getUSE_RECEIVABLE_KMK_CODE(), lmUsrMst.getUSE_RECEIVABLE_HKM_CODE(), lmUsrMst
			.getUSE_RECEIVABLE_UKM_CODE()));
		return param;
	}

	/**
	 * 科目名称をコードから取得します。
	 * 
	 * @param kmkCode
	 * @return myKMK_MST
	 */
	private String getKMK_NAME(String kmkCode) {
		// An empty or null code returns "" without any database access.
		if (Util.isNullOrEmpty(kmkCode)) {
			return "";
		}
		KMK_MST kmkMst = kmkDao.getKMK_MSTByKaicodeKmkcode(strKaiCode, kmkCode);
		// A missing master row falls back to a newly constructed entity, so the method returns
		// that entity's name rather than throwing.
		if (Util.isNullOrEmpty(kmkMst)) {
			kmkMst = new KMK_MST();
		}
		return kmkMst.getKMK_NAME();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param kmkCode
	 * @param hkmCode
	 * @return myHKM_MST
	 */
	private String getHKM_NAME(String kmkCode, String hkmCode) {
		// Only the sub-account code is checked, so a lookup runs even when kmkCode is empty.
		if (Util.isNullOrEmpty(hkmCode)) {
			return "";
		}
		HKM_MST hkmMst = hkmDao.getHKM_MSTByKaicodeKmkcodeHkmcode(strKaiCode, kmkCode, hkmCode);
		if (Util.isNullOrEmpty(hkmMst)) {
			hkmMst = new HKM_MST();
		}
		return hkmMst.getHKM_NAME();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param kmkCode
	 * @param hkmCode
	 * @param ukmCode
	 * @return myUKM_MST
	 */
	private String getUKM_NAME(String kmkCode, String hkmCode, String ukmCode) {
		// All three codes must be present, unlike getHKM_NAME, which checks only its own code;
		// e.g. an empty sub-account code gives "" with no query.
		if (Util.isNullOrEmpty(kmkCode) || Util.isNullOrEmpty(hkmCode) || Util.isNullOrEmpty(ukmCode)) {
			return "";
		}
		UKM_MST ukmMst = ukmDao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(strKaiCode, kmkCode, hkmCode, ukmCode);
		if (Util.isNullOrEmpty(ukmMst)) {
			ukmMst = new UKM_MST();
		}
		return ukmMst.getUKM_NAME();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param depCode
	 * @return myDEP_NAME
	 */
	private String getDEP_NAME(String depCode) {
		if (Util.isNullOrEmpty(depCode)) {
			return "";
		}
		// Lookup is keyed by the company code and department code, and a missing row falls back to
		// a blank entity.
		BMN_MST bmnMst = bmnDao.getBMN_MSTByKaicodeDepcode(strKaiCode, depCode);
		if (Util.isNullOrEmpty(bmnMst)) {
			bmnMst = new BMN_MST();
		}
		return bmnMst.getDEP_NAME();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param knrCode
	 * @return kNR_NAME_1
	 */
	private String getKNR_NAME_1(String knrCode) {
		if (Util.isNullOrEmpty(knrCode)) {
			return "";
		}
		// Lookup is keyed by the company code and management code, and a missing row falls back to
		// a blank entity; getKNR_NAME_2 through 6 follow the same pattern with their own DAO.
		KNR1_MST knrMst = knr1Dao.getKNR1_MSTByKaicodeKnrcode1(strKaiCode, knrCode);
		if (Util.isNullOrEmpty(knrMst)) {
			knrMst = new KNR1_MST();
		}
		return knrMst.getKNR_NAME_1();
	}

	/***
	 * 名称をコードから取得します。
	 * 
	 * @param knrCode
	 * @return myKNR2
	 */
	private String getKNR_NAME_2(String knrCode) {
		if (Util.isNullOrEmpty(knrCode)) {
			return "";
		}
		KNR2_MST knrMst = knr2Dao.getKNR2_MSTByKaicodeKnrcode2(strKaiCode, knrCode);
		if (Util.isNullOrEmpty(knrMst)) {
			knrMst = new KNR2_MST();
		}
		return knrMst.getKNR_NAME_2();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param knrCode
	 * @return myKNR3
	 */
	private String getKNR_NAME_3(String knrCode) {
		if (Util.isNullOrEmpty(knrCode)) {
			return "";
		}
		KNR3_MST knrMst = knr3Dao.getKNR3_MSTByKaicodeKnrcode3(strKaiCode, knrCode);
		if (Util.isNullOrEmpty(knrMst)) {
			knrMst = new KNR3_MST();
		}
		return knrMst.getKNR_NAME_3();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param knrCode
	 * @return myKNR4
	 */
	private String getKNR_NAME_4(String knrCode) {
		if (Util.isNullOrEmpty(knrCode)) {
			return "";
		}
		KNR4_MST knrMst = knr4Dao.getKNR4_MSTByKaicodeKnrcode4(strKaiCode, knrCode);
		if (Util.isNullOrEmpty(knrMst)) {
			knrMst = new KNR4_MST();
		}
		return knrMst.getKNR_NAME_4();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param knrCode
	 * @return myKNR5
	 */
	private String getKNR_NAME_5(String knrCode) {
		if (Util.isNullOrEmpty(knrCode)) {
			return "";
		}
		KNR5_MST knrMst = knr5Dao.getKNR5_MSTByKaicodeKnrcode5(strKaiCode, knrCode);
		if (Util.isNullOrEmpty(knrMst)) {
			knrMst = new KNR5_MST();
		}
		return knrMst.getKNR_NAME_5();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param knrCode
	 * @return myKNR6
	 */
	private String getKNR_NAME_6(String knrCode) {
		if (Util.isNullOrEmpty(knrCode)) {
			return "";
		}
		KNR6_MST knrMst = knr6Dao.getKNR6_MSTByKaicodeKnrcode6(strKaiCode, knrCode);
		if (Util.isNullOrEmpty(knrMst)) {
			knrMst = new KNR6_MST();
		}
		return knrMst.getKNR_NAME_6();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param triCode
	 * @return myTRI_MST
	 */
	private String getTRI_NAME(String triCode) {
		if (Util.isNullOrEmpty(triCode)) {
			return "";
		}
		// Lookup is keyed by the company code and customer/supplier code, with the same
		// blank-entity fallback.
		TRI_MST triMst = triDao.getTRI_MSTByKaicodeTricode(strKaiCode, triCode);
		if (Util.isNullOrEmpty(triMst)) {
			triMst = new TRI_MST();
		}
		return triMst.getTRI_NAME();
	}

	/**
	 * 名称をコードから取得します。
	 * 
	 * @param curCode
	 * @return myCUR_MST
	 */
	private String getCUR_NAME(String curCode) {
		if (Util.isNullOrEmpty(curCode)) {
			return "";
		}
		// Lookup is keyed by the company code and currency code; the blank-entity fallback is the
		// same as in the other helpers.
		CUR_MST curMst = curDao.getCUR_MST(strKaiCode, curCode);
		if (Util.isNullOrEmpty(curMst)) {
			curMst = new CUR_MST();
		}
		return curMst.getCUR_NAME();
	}

	/**
	 * @return List loanInfoArr
	 */
	@Override
	public List<LoanInfo> getListLoanInfo() {
		// Returns the static list shared by every instance; it is null until setListLoanInfo has
		// been called on any instance.
		return loanInfoArr;
	}

	/**
	 * @param ListLoanInfo セットする loanInfoArr
	 */
	@Override
	public void setListLoanInfo(List<LoanInfo> ListLoanInfo) {
		// Writes the static field through this, so every instance sees the new list from then on.
		this.loanInfoArr = ListLoanInfo;
	}
}
