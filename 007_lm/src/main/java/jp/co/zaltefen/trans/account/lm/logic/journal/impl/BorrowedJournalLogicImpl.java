/*
 * Builds transfer journal slips from loan detail rows, one slip per run of sorted rows sharing
 * company, loan number, bank date and principal/non-principal capital class. journalConfig first
 * settles each detail's slip date and, when outPutFlg is set, its slip number. It then walks the
 * rows sorted by the parent class and keeps running totals in instance fields, which getSlip and
 * creatSlipDetail read when a run closes. For long-term borrowings getSlip also totals repayments
 * due within a year and collects their months into listTermCtl. Only with outPutFlg are the slips
 * inserted and the loan and term records registered; otherwise the slips are returned as a
 * preview.
 */
package jp.co.zaltefen.trans.account.lm.logic.journal.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipDetail;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipHeader;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipManager;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipType;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_TERM_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanHdrDtl;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.logic.journal.BorrowedJournalLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 長期/短期借入金仕訳のロジック。
 */
public class BorrowedJournalLogicImpl extends JournalManufacturerLogicImpl implements BorrowedJournalLogic {

	/** SUM（返済ヘッダ）金額 */
	private BigDecimal sumCashInAmount = BigDecimal.ZERO;

	/** SUM（返済ヘッダ）通貨計の金額 */
	private BigDecimal sumCurAmount = BigDecimal.ZERO;

	/** 返済ヘッダに紐づく返済管理情報 */
	private List<LM_TERM_CTL> listTermCtl = new ArrayList<LM_TERM_CTL>();

	/** 返済金額 */
	private BigDecimal sumRefundAmount = BigDecimal.ZERO;

	/** 現預金明細 */
	private static final int CASH_EQUIVALENTS_ITEM = 1;

	/** 短期借入金明細 */
	private static final int SHORT_BORROWED_MONEY = 2;

	/** 長期借入金明細 */
	private static final int LONG_BORROWED_MONEY = 4;

	/** 行番号 */
	private int rowNo = 1;

	/**
	 * The totals and listTermCtl are instance fields that survive between calls, so they are
	 * cleared here before any grouping starts. The returned list is the one produced by
	 * itemInputAdjustment, not the list built in the loop.
	 */
	@Override
	public List<Slip> journalConfig(List<LoanInfo> list, Date slipDate, boolean outPutFlg) throws TException {

		// 仕訳結果
		List<Slip> slipList = new ArrayList<Slip>();
		// 返済ヘッダ金額
		sumCashInAmount = BigDecimal.ZERO;
		// 返済ヘッダ通貨計金額
		sumCurAmount = BigDecimal.ZERO;
		// 返済管理情報
		listTermCtl.clear();

		// Both loops work on the caller's LoanInfo objects, so the dates and numbers set here are
		// the ones later passed to borrowedJournalRegister.
		for (LoanInfo loanInfo : list) {
			for (LM_LOAN_DTL dtl : loanInfo.getPaticulars()) {
				// A detail banked after the requested slip date keeps its bank date; any other
				// detail uses slipDate.
				Date slipDateT = (dtl.getLMD_BNK_DATE().compareTo(slipDate) > 0) ? dtl.getLMD_BNK_DATE() : slipDate;
				// The header is shared by all details of one LoanInfo, so after the loop it holds
				// the values of its last detail.
				loanInfo.getBaseLoan().setLMH_DEN_DATE(slipDateT);
				dtl.setLMD_DEN_DATE(slipDateT);

				if (outPutFlg) {
					String strNewNo = BizUtil.getSlipNo(getKaiCode(), getUsrID(), loanInfo.getBaseLoan()
							.getLMH_BMN_CODE(), "LM", DateUtil.toYMDString(slipDateT),
							1);
					// The header ends with the number of its last detail, and getSlip copies that
					// number into each term-control record as TRM_DEN_NO.
					loanInfo.getBaseLoan().setLMH_DEN_NO(strNewNo);
					dtl.setLMD_DEN_NO(strNewNo);
				}
			}

		}

		// 返済明細内容のソート
		List<LoanHdrDtl> orderdList = super.orderLoanInfoList(list);

		// 抽出条件(前)
		String kaiCodeO = "";
		// These starting values are placeholders. The isFirst branch overwrites them with the
		// first row's keys, so the first row never closes a slip.
		String kariO = "";
		Date bnkDateO = null;
		int capitalKbnO = 0;
		// 保存用
		LoanHdrDtl loanHdrDtlOld = null;
		// 初回判定
		boolean isFirst = true;

		// A run closes when the company, loan number or bank date changes, or when the capital
		// class changes and either side is the principal class. For example, DEBT followed by
		// CREDIT on the same loan and date stays in one slip, while PRINCIPAL followed by DEBT
		// gives two slips.
		for (LoanHdrDtl loanHdrDtl : orderdList) {

			if (isFirst) {
				// 抽出条件(前) ⇒初回格納
				isFirst = false;
				// Util.avoidNull makes missing codes compare like the values that the key check
				// below gets through the same call.
				kaiCodeO = Util.avoidNull(loanHdrDtl.getPaticulars().getKAI_CODE());
				kariO = Util.avoidNull(loanHdrDtl.getPaticulars().getLMD_KARI_NO());
				bnkDateO = loanHdrDtl.getPaticulars().getLMD_BNK_DATE();
				capitalKbnO = loanHdrDtl.getPaticulars().getLMD_CAPITAL_KBN();
				// 保存
				loanHdrDtlOld = loanHdrDtl;
			}

			// 抽出条件(後)
			String kaiCodeN = Util.avoidNull(loanHdrDtl.getPaticulars().getKAI_CODE());
			// The key check compares bank dates with equals, so each row is expected to carry a
			// bank date.
			String kariN = Util.avoidNull(loanHdrDtl.getPaticulars().getLMD_KARI_NO());
			Date bnkDateN = loanHdrDtl.getPaticulars().getLMD_BNK_DATE();
			int capitalKbnN = loanHdrDtl.getPaticulars().getLMD_CAPITAL_KBN();
			BigDecimal kariKin = loanHdrDtl.getPaticulars().getLMD_KARI_KIN();
			// 抽出条件(前)と(後)が違う場合、仕訳生成
			if ((!kaiCodeN.equals(kaiCodeO)) || (!kariN.equals(kariO)) || (!bnkDateN.equals(bnkDateO))
					|| ((capitalKbnN != capitalKbnO) && (capitalKbnN == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL || capitalKbnO == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL))) {

				// The slip is built from the previous row, with the totals as they stood before
				// the current row's amount is added. The totals are reset afterwards, so the
				// current row opens the next run.
				Slip slip = getSlip(loanHdrDtlOld, slipDate, outPutFlg);
				slipList.add(slip);

				kaiCodeO = kaiCodeN;
				kariO = kariN;
				bnkDateO = bnkDateN;
				capitalKbnO = capitalKbnN;

				// 返済ヘッダ金額
				sumCashInAmount = BigDecimal.ZERO;
				// 返済ヘッダ通貨計金額
				sumCurAmount = BigDecimal.ZERO;
			}

			// 返済ヘッダ金額
			if (capitalKbnN == LM_LOAN_HDR.CAPITAL_KBN_DEBT || capitalKbnN == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
				// For capital classes 2 and 3, both totals accumulate the row amount. For example,
				// amounts 100 then 50 give sumCashInAmount 100 then 150, and sumCurAmount 100 then
				// 150.
				sumCashInAmount = sumCashInAmount.add(kariKin);
				sumCurAmount = sumCurAmount.add(kariKin);
			} else {
				// For other capital classes the cash-in total is replaced by the row amount while
				// the currency total still accumulates. For example, amounts 100 then 50 in one
				// run give sumCashInAmount 50 and sumCurAmount 150.
				sumCashInAmount = kariKin;
				sumCurAmount = sumCurAmount.add(kariKin);
			}
			// 保存用
			loanHdrDtlOld = loanHdrDtl;

		}

		// 最後の明細
		Slip slip = getSlip(loanHdrDtlOld, slipDate, outPutFlg);
		// The last run never meets a key change inside the loop, so it is closed here from the
		// last row. This also gives one slip for a single-row input.
		slipList.add(slip);

		// 仕訳金額調整処理
		slipList = super.itemInputAdjustment(slipList);

		// 確定処理の場合のみ登録
		if (!outPutFlg) {
			// In preview mode nothing is inserted or registered, although getSlip has already
			// filled listTermCtl.
			return slipList;
		}

		// One SlipManager, set up with the same company, program and user as in getSlip, inserts
		// every adjusted slip in list order.
		SlipManager slipManager = new SlipManager();
		slipManager.setCompanyCode(getKaiCode());
		slipManager.setProgramID(getPrgID());
		slipManager.setUserCode(getUsrID());

		for (Slip slipBean : slipList) {
			// 仕訳データ生成
			slipManager.insert(slipBean);
		}

		// The register logic is fetched from the Seasar container by component name. It receives
		// the original list, which carries the dates and numbers set in the first loop, and the
		// term-control records collected by every getSlip call in this run.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		JournalRecordRegisterLogic logic = (JournalRecordRegisterLogic) container
				.getComponent("lm-JournalRecordRegisterLogic");

		// 借入記録テーブルを更新
		logic.borrowedJournalRegister(list);
		// 伝票が長短振替の科目に移した返済の月を登録(LM0040 はその月を振り替えない)
		logic.longShortTrsferJournalRegister(listTermCtl);

		return slipList;
	}

	/**
	 * 仕訳を生成
	 * 
	 * @param loanHdrDtl loanHdrDtl
	 * @param slipDate slipDate
	 * @param outPutFlg outPutFlg
	 * @return 仕訳データ
	 * @throws TException TException
	 */
	private Slip getSlip(LoanHdrDtl loanHdrDtl, Date slipDate, boolean outPutFlg) throws TException {
		// 行番号
		rowNo = 1;
		// rowNo was reset just above, so each slip numbers its lines from 1. A fresh manager
		// creates an empty transfer-type slip, and the header is filled before any detail line is
		// added.
		SlipManager slipManager = new SlipManager();
		slipManager.setCompanyCode(getKaiCode());
		slipManager.setProgramID(getPrgID());
		slipManager.setUserCode(getUsrID());
		Slip slip = slipManager.createSlipGL(SlipType.TRANSFER);

		// ヘッダ情報作成
		creatSlipHeader(slip, loanHdrDtl, slipDate, outPutFlg);

		// 返済金額
		sumRefundAmount = BigDecimal.ZERO;

		// For a long-term loan, the search covers repayment details of this loan and capital class
		// from the loan's borrowing date up to the bank date plus one year minus one day. That is
		// the year ending the day before the anniversary of the bank date.
		if (loanHdrDtl.isLongTermBorrowing()) {
			// 返済データ検索条件
			LoanParam param = new LoanParam();
			param.setKAI_CODE(loanHdrDtl.getPaticulars().getKAI_CODE());
			param.setLMD_KARI_NO(loanHdrDtl.getPaticulars().getLMD_KARI_NO());
			param.setLMD_CAPITAL_KBN(loanHdrDtl.getPaticulars().getLMD_CAPITAL_KBN());
			param.setLMD_INT_KBN(null);
			param.setLMD_OUT_KBN(1);
			param.setLMD_INTEREST_KBN(null);
			param.setLMD_SIHA_DATE_STR(null);
			param.setLMD_SIHA_DATE_END(null);
			param.setLMD_BNK_DATE_STR(loanHdrDtl.getBaseLoan().getLMH_KARI_DATE());
			Date bnkDateT = loanHdrDtl.getPaticulars().getLMD_BNK_DATE();
			bnkDateT = DateUtil.addDay(DateUtil.addYear(bnkDateT, 1), -1);
			param.setLMD_BNK_DATE_END(bnkDateT);
			param.setTermDate(null);
			param.setOutputKbn(3);

			// 紐づく返済データの検索
			S2Container container = SingletonS2ContainerFactory.getContainer();
			LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent("lm-LoanInfoManagerLogic");
			List<LoanInfo> loanInforArr = logic.findByDetailParam(param);
			// Each found loan adds all of its LMD_HEN_KIN amounts to sumRefundAmount. It yields
			// one term-control record per consecutive run of rows sharing company, loan number and
			// year-month of bank date. For example, months A, A, B yield one record for A and one
			// for B.
			for (LoanInfo loanInfor : loanInforArr) {
				// 返済管理情報
				String kaiCodeT = loanInfor.getPaticulars().get(0).getKAI_CODE();
				String kariNo = loanInfor.getPaticulars().get(0).getLMD_KARI_NO();
				// get(0) seeds the current key, so each found LoanInfo must have at least one
				// detail.
				String bnkDate = DateUtil.toYMString(loanInfor.getPaticulars().get(0).getLMD_BNK_DATE());

				// 返済金額集計値
				for (LM_LOAN_DTL loanDtl : loanInfor.getPaticulars()) {
					// 返済金額の計算
					sumRefundAmount = sumRefundAmount.add(loanDtl.getLMD_HEN_KIN());

					// 差は1件の借書情報に対して該当返済年月の最終レコードに対してのみとるため
					// 一つのレコードを基準日として次のレコードが基準日と異なる時のみ登録する
					if (kaiCodeT.equals(loanDtl.getKAI_CODE()) && kariNo.equals(loanDtl.getLMD_KARI_NO())
							&& bnkDate.equals(DateUtil.toYMString(loanDtl.getLMD_BNK_DATE())) == true) {
						// Rows with the same key as the current run are only summed. A record is
						// written only when the key changes, and it records the run just ended.
						continue;
					}

					LM_TERM_CTL ctl = new LM_TERM_CTL();
					ctl.setKAI_CODE(kaiCodeT);// 会社
					ctl.setTRM_KARI_NO(kariNo);// 借入No.
					ctl.setTRM_YEARS(bnkDate);// 返済年月
					// The slip number comes from the header, which journalConfig fills only when
					// outPutFlg is set.
					ctl.setTRM_DEN_NO(loanHdrDtl.getBaseLoan().getLMH_DEN_NO());// 伝票番号
					ctl.setINP_DATE(Util.getCurrentDate());// 登録日付
					ctl.setUPD_DATE(Util.getCurrentDate());// 更新日付
					ctl.setPRG_ID(getPrgID());// プログラムID
					ctl.setUSR_ID(getUsrID());// ユーザーID

					listTermCtl.add(ctl);

					// 次の条件判断
					kaiCodeT = loanDtl.getKAI_CODE();// 会社
					kariNo = loanDtl.getLMD_KARI_NO();// 借入No.
					bnkDate = DateUtil.toYMString(loanDtl.getLMD_BNK_DATE());// 返済年月
				}

				// The run still open when the loop ends is recorded here, so every found LoanInfo
				// yields at least one record.
				LM_TERM_CTL ctl = new LM_TERM_CTL();
				ctl.setKAI_CODE(kaiCodeT);// 会社
				ctl.setTRM_KARI_NO(kariNo);// 借入No.
				ctl.setTRM_YEARS(bnkDate);// 返済年月
				ctl.setTRM_DEN_NO(loanHdrDtl.getBaseLoan().getLMH_DEN_NO());// 伝票番号
				ctl.setINP_DATE(Util.getCurrentDate());// 登録日付
				ctl.setUPD_DATE(Util.getCurrentDate());// 更新日付
				ctl.setPRG_ID(getPrgID());// プログラムID
				ctl.setUSR_ID(getUsrID());// ユーザーID

				listTermCtl.add(ctl);
			}

			// 現預金明細
			creatSlipDetail(slip, CASH_EQUIVALENTS_ITEM, loanHdrDtl);
			// 短期借入金明細(一年内の返済分)
			creatSlipDetail(slip, SHORT_BORROWED_MONEY, loanHdrDtl);
			// 長期借入金明細
			creatSlipDetail(slip, LONG_BORROWED_MONEY, loanHdrDtl);

			// A long-term slip gets three lines: cash for the full amount, the short line for
			// repayments within the year, and the long line for the rest.
			return slip;
		}

		// 現預金明細
		creatSlipDetail(slip, CASH_EQUIVALENTS_ITEM, loanHdrDtl);
		// 短期借入金明細
		creatSlipDetail(slip, SHORT_BORROWED_MONEY, loanHdrDtl);

		// Other loans get only the cash line and the short line, both for the accumulated amount.
		return slip;
	}

	/**
	 * ヘッダ情報を生成
	 * 
	 * @param slip 仕訳
	 * @param loanHdrDtl loanHdrDtl
	 * @param slipDate slipDate
	 * @param outPutFlg outPutFlg
	 * @return ヘッダ
	 * @throws TException TException
	 */
	private SlipHeader creatSlipHeader(Slip slip, LoanHdrDtl loanHdrDtl, Date slipDate, boolean outPutFlg)
			throws TException {

		SlipHeader header = slip.getHeader();
		// 会社コード
		header.setKAI_CODE(loanHdrDtl.getBaseLoan().getKAI_CODE());

		// The same rule as in journalConfig: the later of bank date and slipDate becomes the slip
		// date.
		Date slipDateT = loanHdrDtl.getPaticulars().getLMD_BNK_DATE().compareTo(slipDate) > 0 ? loanHdrDtl
				.getPaticulars().getLMD_BNK_DATE() : slipDate;
		// 伝票日付
		header.setDEN_DATE(slipDateT);
		// 伝票番号
		String denNo = "";
		// 未確定の場合、新しい伝票番号を取得する
		if (Util.isNullOrEmpty(loanHdrDtl.getPaticulars().getLMD_DEN_NO()) && outPutFlg == true) {
			// A new number is drawn only when the detail has none and outPutFlg is set. It is
			// keyed on the bank date rather than on the slip date computed above. Otherwise the
			// detail's stored number, possibly empty, is used.
			denNo = BizUtil.getSlipNo(getKaiCode(), getUsrID(), loanHdrDtl.getBaseLoan().getLMH_BMN_CODE(),
					"LM", DateUtil.toYMDString(loanHdrDtl.getPaticulars()
							.getLMD_BNK_DATE()), 1);
		} else {
			denNo = loanHdrDtl.getPaticulars().getLMD_DEN_NO();
		}

		header.setDEN_NO(denNo);

		// 起票番号
		header.setSEI_NO(loanHdrDtl.getBaseLoan().getLMH_KARI_NO());
		// 科目コード
		header.setKMK_CODE(null);
		// 補助科目コード
		header.setHKM_CODE(null);
		// 内訳科目コード
		header.setUKM_CODE(null);
		// 部門コード
		header.setDEP_CODE(loanHdrDtl.getBaseLoan().getLMH_BMN_CODE());
		// 取引先コード
		header.setTRI_CODE(loanHdrDtl.getBaseLoan().getLMH_TRI_CODE());
		// 社員コード
		header.setEMP_CODE(null);
		// 金額
		header.setKIN(BigDecimal.ZERO);
		// 受取部門コード
		header.setUKE_DEP_CODE(loanHdrDtl.getBaseLoan().getLMH_BMN_CODE());
		// 摘要コード
		header.setTEK_CODE(null);
		// 摘要
		header.setTEK(loanHdrDtl.getBaseLoan().getLMH_TEK());
		// 証憑社員コード
		header.setSYO_EMP_CODE(getEmpCode());
		// 証憑日付
		header.setSYO_DATE(Util.getCurrentDate());
		// 依頼社員コード
		header.setIRAI_EMP_CODE(getEmpCode());
		// 依頼部門コード
		header.setIRAI_DEP_CODE(iraiDepCode);
		// 依頼日
		header.setIRAI_DATE(Util.getCurrentDate());
		header.unlock();
		// 決算区分
		header.setKSN_KBN(0);
		// 入力日付
		header.setINP_DATE(Util.getCurrentDate());
		// 通貨コード
		header.setCUR_CODE(loanHdrDtl.getBaseLoan().getLMH_CUR_CODE());
		// 通貨レート
		header.setCUR_RATE(null);
		// 通貨計金額
		header.setIN_KIN(BigDecimal.ZERO);
		// システム区分
		header.setSYS_KBN("LM");
		// 伝票種別ID
		if (loanHdrDtl.getBaseLoan().getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
			// The header's capital class chooses which slip-type ID setDenSyuData applies.
			setDenSyuData(header, "90A");
		} else {
			setDenSyuData(header, "91A");
		}
		// 作成拡張区分

		header.setTUKE_KBN(0);

		return header;
	}

	/**
	 * 仕訳明細生成
	 * 
	 * @param slip 仕訳
	 * @param detailFlg detailFlg
	 * @param loanHdrDtl loanHdrDtl
	 * @throws TException TException
	 */
	private void creatSlipDetail(Slip slip, int detailFlg, LoanHdrDtl loanHdrDtl) throws TException {
		// Each call takes the next rowNo and advances it. The counter is moved back at the end if
		// the line is dropped.
		SlipDetail slipDetail = slip.createSlipDetail();
		SWK_DTL entityDtl = slipDetail.getEntity();
		// 行番号
		entityDtl.setSWK_GYO_NO(rowNo++);
		// 部門コード
		slipDetail.setDEP_CODE(loanHdrDtl.getBaseLoan().getLMH_BMN_CODE());
		// 借貸区分
		int dcKbn = 0;

		switch (detailFlg) {

			case CASH_EQUIVALENTS_ITEM: // 現預金明細
			{
				// The cash line gets 1 only when the header's capital class is CREDIT. The two
				// borrowing lines use the opposite value, so the cash line always sits on the
				// other side from them. A line with value 0 takes its department from the bank
				// object.
				dcKbn = (loanHdrDtl.getBaseLoan().getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) ? 1 : 0;
				slipDetail.setDC_KBN(dcKbn);
				if (dcKbn == 0) {
					slipDetail.setDEP_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ().getCBK_DEP_CODE());
				}
				// 科目コード
				slipDetail.setKMK_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_CBK_OBJ().getCBK_KMK_CODE());
				// 補助科目コード
				slipDetail.setHKM_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_CBK_OBJ().getCBK_HKM_CODE());
				// 内訳科目コード
				slipDetail.setUKM_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_CBK_OBJ().getCBK_UKM_CODE());
				// 金額
				if (!getBaseCurrencyCode().equals(loanHdrDtl.getBaseLoan().getLMH_CUR_CODE())) {// 基軸通貨でない場合

					// For a foreign-currency loan, the amount is sumCurAmount converted at the
					// header's rate, while IN_KIN keeps the currency total. In the base currency,
					// KIN is sumCurAmount itself.
					slipDetail.setKIN(BizUtil.convertToBaseCurrency(sumCurAmount,
							Double.parseDouble(loanHdrDtl.getBaseLoan().getLMH_CUR_RATE().toString()),
							getBaseCurrencyCode(), loanHdrDtl.getBaseLoan().getLMH_CUR_CODE(), getKaiCode()));
				} else {
					slipDetail.setKIN(sumCurAmount);

				}

				// 通貨計金額
				slipDetail.setIN_KIN(sumCashInAmount);
				break;
			}
			case SHORT_BORROWED_MONEY: // 短期借入金明細
			{
				// 長期借入金では一年内の返済分を長短振替の科目に(LM0030 の返済、LM0040 の振替と同じ科目)
				boolean longShort = loanHdrDtl.isLongTermBorrowing();
				// For a long-term loan this line carries only the repayments found in getSlip and
				// books them to the long-short transfer accounts. Other loans book the whole
				// accumulated amount to the short-term accounts.
				BigDecimal amount = longShort ? sumRefundAmount : sumCurAmount;
				dcKbn = (loanHdrDtl.getBaseLoan().getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) ? 0 : 1;
				slipDetail.setDC_KBN(dcKbn);
				if (dcKbn == 0) {
					slipDetail.setDEP_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ().getCBK_DEP_CODE());
				}
				// 科目コード
				slipDetail.setKMK_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : longShort ? loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_KMK_CODE() : loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_SHORT_KMK_CODE());
				// 補助科目コード
				slipDetail.setHKM_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : longShort ? loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_HKM_CODE() : loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_SHORT_HKM_CODE());
				// 内訳科目コード
				slipDetail.setUKM_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : longShort ? loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_UKM_CODE() : loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_SHORT_UKM_CODE());
				// 金額
				if (!getBaseCurrencyCode().equals(loanHdrDtl.getBaseLoan().getLMH_CUR_CODE())) {// 基軸通貨でない場合

					slipDetail.setKIN(BizUtil.convertToBaseCurrency(amount,
							Double.parseDouble(loanHdrDtl.getBaseLoan().getLMH_CUR_RATE().toString()),
							getBaseCurrencyCode(), loanHdrDtl.getBaseLoan().getLMH_CUR_CODE(), getKaiCode()));
				} else {
					slipDetail.setKIN(amount);

				}
				// 通貨計金額
				slipDetail.setIN_KIN(longShort ? sumRefundAmount : sumCashInAmount);
				break;
			}
			case LONG_BORROWED_MONEY: // 長期借入金明細
			{
				dcKbn = (loanHdrDtl.getBaseLoan().getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) ? 0 : 1;
				slipDetail.setDC_KBN(dcKbn);
				if (dcKbn == 0) {
					slipDetail.setDEP_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ().getCBK_DEP_CODE());
				}
				// 科目コード
				slipDetail.setKMK_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_KMK_CODE());
				// 補助科目コード
				slipDetail.setHKM_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_HKM_CODE());
				// 内訳科目コード
				slipDetail.setUKM_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_UKM_CODE());
				// 金額

				if (!getBaseCurrencyCode().equals(loanHdrDtl.getBaseLoan().getLMH_CUR_CODE())) {// 基軸通貨でない場合

					// The long line holds what remains after the year's repayments. For example, a
					// currency total of 1000 with 300 repaid within the year gives short 300 and
					// long 700, which balances the cash line of 1000.
					slipDetail.setKIN(BizUtil.convertToBaseCurrency(sumCurAmount.subtract(sumRefundAmount),
							Double.parseDouble(loanHdrDtl.getBaseLoan().getLMH_CUR_RATE().toString()),
							getBaseCurrencyCode(), loanHdrDtl.getBaseLoan().getLMH_CUR_CODE(), getKaiCode()));
				} else {
					slipDetail.setKIN(sumCurAmount.subtract(sumRefundAmount));

				}
				// 通貨計金額
				slipDetail.setIN_KIN(sumCurAmount.subtract(sumRefundAmount));
			}
			break;
		}

		// 消費税区分
		slipDetail.setZEI_KBN(2);
		// 消費税コード
		slipDetail.setZEI_CODE(null);
		// 行摘要コード
		slipDetail.setGYO_TEK_CODE(null);
		// 行摘要
		slipDetail.setGYO_TEK(loanHdrDtl.getBaseLoan().getLMH_TEK());
		// 取引先コード
		slipDetail.setTRI_CODE(loanHdrDtl.getBaseLoan().getLMH_TRI_CODE());
		// 社員コード
		slipDetail.setEMP_CODE(getEmpCode());
		// 管理コード１
		slipDetail.setKNR_CODE_1(loanHdrDtl.getBaseLoan().getLMH_KNR_CODE_1());
		// 管理コード２
		slipDetail.setKNR_CODE_2(loanHdrDtl.getBaseLoan().getLMH_KNR_CODE_2());
		// 管理コード３
		slipDetail.setKNR_CODE_3(loanHdrDtl.getBaseLoan().getLMH_KNR_CODE_3());
		// 管理コード４
		slipDetail.setKNR_CODE_4(loanHdrDtl.getBaseLoan().getLMH_KNR_CODE_4());
		// 管理コード５
		slipDetail.setKNR_CODE_5(loanHdrDtl.getBaseLoan().getLMH_KNR_CODE_5());
		// 管理コード６
		slipDetail.setKNR_CODE_6(loanHdrDtl.getBaseLoan().getLMH_KNR_CODE_6());
		// 枝番１
		slipDetail.setHM_1(null);
		// 枝番２
		slipDetail.setHM_2(null);
		// 枝番３
		slipDetail.setHM_3(null);
		// 自動仕訳区分
		slipDetail.setAUTO_KBN(0);

		// The counter account points across the entry. The cash line names the borrowing account
		// (long-term accounts for long-term loans, short-term accounts otherwise), and each
		// borrowing line names the bank account.
		switch (detailFlg) {
			case CASH_EQUIVALENTS_ITEM: // 現預金明細
				// 相手科目コード
				if (loanHdrDtl.isLongTermBorrowing()) {
					entityDtl.setSWK_AT_KMK_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
							.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_KMK_CODE());
					// 相手補助科目コード
					entityDtl.setSWK_AT_HKM_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
							.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_HKM_CODE());
					// 相手内訳科目コード
					entityDtl.setSWK_AT_UKM_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
							.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_UKM_CODE());
				} else {
					entityDtl.setSWK_AT_KMK_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
							.getBaseLoan().getLMH_USE_OBJ().getUSE_SHORT_KMK_CODE());
					// 相手補助科目コード
					entityDtl.setSWK_AT_HKM_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
							.getBaseLoan().getLMH_USE_OBJ().getUSE_SHORT_HKM_CODE());
					// 相手内訳科目コード
					entityDtl.setSWK_AT_UKM_CODE(loanHdrDtl.getBaseLoan().getLMH_USE_OBJ() == null ? null : loanHdrDtl
							.getBaseLoan().getLMH_USE_OBJ().getUSE_SHORT_UKM_CODE());
				}
				// 相手部門コード
				entityDtl.setSWK_AT_DEP_CODE(loanHdrDtl.getBaseLoan().getLMH_BMN_CODE());
				break;
			default:
				// 相手科目コード
				entityDtl.setSWK_AT_KMK_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_CBK_OBJ().getCBK_KMK_CODE());
				// 相手補助科目コード
				entityDtl.setSWK_AT_HKM_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_CBK_OBJ().getCBK_HKM_CODE());
				// 相手内訳科目コード
				entityDtl.setSWK_AT_UKM_CODE(loanHdrDtl.getBaseLoan().getLMH_CBK_OBJ() == null ? null : loanHdrDtl
						.getBaseLoan().getLMH_CBK_OBJ().getCBK_UKM_CODE());
				// 相手部門コード
				entityDtl.setSWK_AT_DEP_CODE(loanHdrDtl.getBaseLoan().getLMH_BMN_CODE());
				break;
		}

		// 連結作成用会社コード
		slipDetail.setK_KAI_CODE(getKaiCode());
		// 通貨コード
		slipDetail.setCUR_CODE(loanHdrDtl.getBaseLoan().getLMH_CUR_CODE());
		// 通貨レート
		slipDetail.setCUR_RATE(loanHdrDtl.getBaseLoan().getLMH_CUR_RATE());
		// 通貨消費税金額
		slipDetail.setIN_ZEI_KIN(BigDecimal.ZERO);
		// 消込伝票番号
		entityDtl.setSWK_KESI_DEN_NO(null);
		// 相殺伝票番号
		entityDtl.setSWK_SOUSAI_DEN_NO(null);
		// 発生日
		Date denDate = loanHdrDtl.getPaticulars().getLMD_DEN_DATE();
		// The occurrence date falls back to the bank date when no slip date was set on the detail.
		if (denDate == null) {
			denDate = loanHdrDtl.getPaticulars().getLMD_BNK_DATE();
		}
		entityDtl.setHAS_DATE(denDate);

		// 金額がゼロの場合、明細を追加しない
		if (slipDetail.getKIN().compareTo(BigDecimal.ZERO) == 0 || slipDetail.getIN_KIN().compareTo(BigDecimal.ZERO) == 0) {
			// A line whose base or currency amount is zero is not added, and its row number is
			// freed. For example, a long-term loan with no repayments in range takes row 1 for
			// cash, 2 for the dropped short line, and then 2 again for the long line.
			rowNo--;
			return;
		} else {
			slip.addDetail(slipDetail);
		}
	}

}
