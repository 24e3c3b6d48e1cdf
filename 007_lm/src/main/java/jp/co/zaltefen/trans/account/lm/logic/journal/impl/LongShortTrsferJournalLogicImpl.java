/*
 * Builds general-ledger transfer slips that move long-term borrowing repayments to a second
 * account, and can also save them. journalConfig walks the loan list and skips loans that are not
 * long-term borrowings. It opens a new slip header when the company or loan number changes.
 * Ordered principal details are grouped by repayment year-month, and each group becomes one debit
 * and credit line pair. Helper methods fill the header, the two lines and the transfer-control
 * row. When the output flag is set, slip numbers are issued, the slips are inserted and the
 * control rows go to the container's JournalRecordRegisterLogic; otherwise the slips are only
 * returned.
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
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_TERM_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanHdrDtl;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.LongShortTrsferJournalLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 振替処理伝票の作成処理
 */
public class LongShortTrsferJournalLogicImpl extends JournalManufacturerLogicImpl implements LongShortTrsferJournalLogic {

	/**
	 * 長短振替仕訳を作成する
	 * 
	 * @param loanInfo 借入情報
	 * @param slipDate 伝票日付
	 * @param outPutFlg 出力フラグ
	 * @return 作成した伝票リスト
	 * @throws TException 
	 */
	@Override
	public List<Slip> journalConfig(List<LoanInfo> loanInfo, Date slipDate, boolean outPutFlg) throws TException {

		// Company, program and user set here go with every slip this manager creates and later
		// inserts.
		SlipManager slipManager = new SlipManager();

		// 会社コードを設定
		slipManager.setCompanyCode(getKaiCode());

		// プログラムIDを設定
		slipManager.setProgramID(getPrgID());

		// ユーザーコードを設定
		slipManager.setUserCode(getUsrID());

		/* 長短振替制御の登録情報を格納 */
		ArrayList<LM_TERM_CTL> longShortList = new ArrayList<LM_TERM_CTL>();

		/* 伝票情報を格納 */
		ArrayList<Slip> slipBeanList = new ArrayList<Slip>();

		// When outPutFlg is false this stays null, so headers get a null slip number and no
		// term-control rows are collected.
		String denNo = null;

		Slip slip = null;

		SlipHeader header = null;

		SlipDetail slipDetailBorrow = null;

		SlipDetail slipDetailLoan = null;

		// These keys of the open group are declared outside the loan loop, so they carry over from
		// one loan to the next. They stay null until the first principal detail, which is what
		// makes the first-time tests true.
		String kaiCodeTemp = null;

		String kariNoTemp = null;

		String bnkDateTemp = null;

		// 会計情報を取得（共通）
		CMP_MST baseCompany = getCompanyControl(getKaiCode());

		// 基軸通貨
		CUR_MST baseCurrency = getCurrency(getKaiCode(), getBaseCurrencyCode());

		// Slips are built only for long-term borrowings; a skipped loan adds nothing to
		// slipBeanList.
		for (LoanInfo lif : loanInfo) {

			// 仕訳行番号
			int gyoNo = 0;

			// 長期借入でない場合は対象外
			if (!lif.isLongTermBorrowing()) {
				continue;
			}

			// These per-loan values hold the rate and currency of the open pair, its summed
			// principal, and how many ordered details have been seen.
			BigDecimal curRateTemp = BigDecimal.ZERO;

			CUR_MST currencyTemp = null;

			BigDecimal money = BigDecimal.ZERO;

			int iCount = 0;

			// 最初の一回、または【会社コード】、【借入番号】のどちらかが前回と違う場合は、
			// 振替処理伝票のヘッダ部を設定する
			if (kaiCodeTemp == null && kariNoTemp == null || !kaiCodeTemp.equals(lif.getBaseLoan().getKAI_CODE())
				|| !kariNoTemp.equals(lif.getBaseLoan().getLMH_KARI_NO())) {

				// 伝票番号を採番
				if (outPutFlg) {
					// One slip number is requested for each new header, with system code "LM", the
					// loan's department and the slip date.
					denNo = BizUtil.getSlipNo(getKaiCode(), getUsrID(), lif.getBaseLoan().getLMH_BMN_CODE(), "LM",
						DateUtil.toYMDString(slipDate), 1);
				}

				// 伝票を作成
				slip = slipManager.createSlipGL(SlipType.TRANSFER);

				// ヘッダを取得
				header = slip.getHeader();

				// ヘッダを設定
				header = getHeaderSlip(header, lif, slipDate, denNo);

				// Line numbers restart on each new slip; each pair then takes two, debit odd and
				// credit even (1 and 2, then 3 and 4).
				gyoNo = 0;
			}

			// 明細を並び替えて取得
			List<LoanInfo> lifList = new ArrayList<LoanInfo>();
			// The one loan is wrapped in a list so the inherited orderLoanInfoList returns its
			// details as LoanHdrDtl. The grouping below only merges details that arrive next to
			// each other.
			lifList.add(lif);
			List<LoanHdrDtl> LoanHdrDtlArr = super.orderLoanInfoList(lifList);

			for (LoanHdrDtl dtl : LoanHdrDtlArr) {
				// iCount counts every detail, principal or not, so it can be compared with the
				// size of the loan's detail list to find the last one.
				iCount++;

				// 資金区分が長期の場合
				if (dtl.getPaticulars().getLMD_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
					// 最初、または【会社コード】、【借入番号】、【返済年月】のいずれかが前回と異なる場合、
					// 前の貸借明細を確定して新しい貸借明細を作る
					if (kaiCodeTemp == null && kariNoTemp == null && bnkDateTemp == null
						|| !kaiCodeTemp.equals(dtl.getPaticulars().getKAI_CODE())
						|| !kariNoTemp.equals(dtl.getPaticulars().getLMD_KARI_NO())
						|| bnkDateTemp.compareTo(DateUtil.toYMString(dtl.getPaticulars().getLMD_BNK_DATE())) != 0) {

						// 長短振替制御の登録用
						if (!"".equals(Util.avoidNull(denNo))) {
							// A transfer-control row is recorded for each new group only when a
							// slip number exists.
							longShortList.add(getLongShortBean(dtl, denNo));
						}

						// An iCount above 1 means an earlier detail of this loan opened a pair,
						// which must be given its amount and added before new lines replace it.
						if (1 < iCount) {

							// 入力金額を設定
							slipDetailBorrow.getEntity().setSWK_IN_KIN(money);
							slipDetailLoan.getEntity().setSWK_IN_KIN(money);

							// 外貨の場合は換算
							if (!currencyTemp.getCUR_CODE().equals(getBaseCurrencyCode())) {
								// For a foreign currency, money is converted with the loan
								// header's rate. Both lines get the same amount, so the pair
								// balances.
								slipDetailBorrow.setKIN(BizUtil.convertToBaseCurrency(money, curRateTemp.doubleValue(),
									baseCurrency, currencyTemp, baseCompany));
								slipDetailLoan.setKIN(BizUtil.convertToBaseCurrency(money, curRateTemp.doubleValue(),
									baseCurrency, currencyTemp, baseCompany));
							} else {
								slipDetailBorrow.setKIN(money);
								slipDetailLoan.setKIN(money);
							}

							// 借方と貸方の明細を追加
							slip.addDetail(slipDetailBorrow);
							slip.addDetail(slipDetailLoan);
						}

						// The repayment date is reduced to a year-month string, so details on
						// different days of one month fall into one pair.
						kaiCodeTemp = dtl.getPaticulars().getKAI_CODE();
						kariNoTemp = dtl.getPaticulars().getLMD_KARI_NO();
						bnkDateTemp = DateUtil.toYMString(dtl.getPaticulars().getLMD_BNK_DATE());
						money = BigDecimal.ZERO;

						// 通貨レートと通貨コード
						curRateTemp = lif.getBaseLoan().getLMH_CUR_RATE();
						String curCode = lif.getBaseLoan().getLMH_CUR_CODE();

						// 通貨マスター
						currencyTemp = getCurrency(kaiCodeTemp, curCode);

						// 仕訳（借方）
						slipDetailBorrow = slip.createSlipDetail();
						gyoNo++;
						setSlipDetailBorrow(slipDetailBorrow, lif, gyoNo, dtl.getPaticulars().getLMD_BNK_DATE(),
							slipDate);

						// 仕訳（貸方）
						slipDetailLoan = slip.createSlipDetail();
						gyoNo++;
						setSlipDetailLoan(slipDetailLoan, lif, gyoNo, dtl.getPaticulars().getLMD_BNK_DATE(), slipDate);

					}
					money = money.add(dtl.getPaticulars().getLMD_HEN_KIN());

					// The last detail has to close the open pair, since no later group change will
					// do it. This check only runs when that last detail is a principal one.
					if (iCount == lif.getPaticulars().size()) {

						// 入力金額を設定
						slipDetailBorrow.getEntity().setSWK_IN_KIN(money);
						slipDetailLoan.getEntity().setSWK_IN_KIN(money);

						// 外貨の場合は換算
						if (!currencyTemp.getCUR_CODE().equals(getBaseCurrencyCode())) {
							slipDetailBorrow.setKIN(BizUtil.convertToBaseCurrency(money, curRateTemp.doubleValue(),
								baseCurrency, currencyTemp, baseCompany));
							slipDetailLoan.setKIN(BizUtil.convertToBaseCurrency(money, curRateTemp.doubleValue(),
								baseCurrency, currencyTemp, baseCompany));
						} else {
							slipDetailBorrow.setKIN(money);
							slipDetailLoan.setKIN(money);
						}

						// 借方と貸方の明細を追加
						slip.addDetail(slipDetailBorrow);
						slip.addDetail(slipDetailLoan);
					}
				}

			}

			// 振替処理伝票を追加
			slipBeanList.add(slip);

		}

		// 伝票項目の調整
		List<Slip> adjustResultList = itemInputAdjustment(slipBeanList);

		// With output off nothing is stored, and the adjusted slips are returned unsaved.
		if (outPutFlg) {
			// 伝票を登録
			for (Slip slipBean : adjustResultList) {
				// The slips inserted are those returned by itemInputAdjustment, not the ones in
				// slipBeanList.
				slipManager.insert(slipBean);
			}

			// 長短振替制御を登録
			if (longShortList.size() > 0) {
				// コンテナからロジックを取得
				S2Container container = SingletonS2ContainerFactory.getContainer();
				// The register logic is looked up by component name in the Seasar singleton
				// container, and it inserts one LM_TERM_CTL per collected row.
				JournalRecordRegisterLogic logic = (JournalRecordRegisterLogic) container
					.getComponent("lm-JournalRecordRegisterLogic");
				logic.longShortTrsferJournalRegister(longShortList);
			}

			return adjustResultList;

		} else {

			return adjustResultList;
		}

	}

	/**
	 * 長短振替制御の登録情報を作成する
	 * 
	 * @param dtl
	 * @param denNo
	 * @return LM_TERM_CTL
	 */
	protected LM_TERM_CTL getLongShortBean(LoanHdrDtl dtl, String denNo) {

		// 返済年月
		String bnkDate = DateUtil.toYMString(dtl.getPaticulars().getLMD_BNK_DATE());

		// The row ties a company, loan number and repayment year-month to the transfer slip
		// number, with the current user, program and input date.
		LM_TERM_CTL lsBean = new LM_TERM_CTL();

		lsBean.setKAI_CODE(dtl.getPaticulars().getKAI_CODE());
		lsBean.setTRM_KARI_NO(dtl.getPaticulars().getLMD_KARI_NO());
		lsBean.setTRM_YEARS(bnkDate);
		lsBean.setTRM_DEN_NO(denNo);
		lsBean.setUSR_ID(getUsrID());
		lsBean.setPRG_ID(getPrgID());
		lsBean.setINP_DATE(Util.getCurrentDate());

		return lsBean;
	}

	/**
	 * ヘッダ部を設定する。
	 * 
	 * @param header
	 * @param lif
	 * @param slipDate
	 * @param denNo
	 * @return SlipHeader
	 * @throws TException
	 */
	protected SlipHeader getHeaderSlip(SlipHeader header, LoanInfo lif, Date slipDate, String denNo) throws TException {

		// 会社コード
		header.setKAI_CODE(lif.getBaseLoan().getKAI_CODE());
		// 伝票日付
		header.setDEN_DATE(slipDate);
		// 伝票番号
		header.setDEN_NO(denNo);
		// 整理番号
		header.setSEI_NO(lif.getBaseLoan().getLMH_KARI_NO());
		// 科目
		header.setKMK_CODE(null);

		// Account, employee and description codes are left null on the header because each line
		// carries its own accounts.
		header.setHKM_CODE(null);
		header.setUKM_CODE(null);
		// 起票部門
		header.setDEP_CODE(lif.getBaseLoan().getLMH_BMN_CODE());
		// 取引先
		header.setTRI_CODE(lif.getBaseLoan().getLMH_TRI_CODE());
		// 従業員
		header.setEMP_CODE(null);
		// Header amounts start at zero; line amounts are filled in later by journalConfig.
		header.setKIN(BigDecimal.ZERO);
		header.setUKE_DEP_CODE(lif.getBaseLoan().getLMH_BMN_CODE());
		header.setTEK_CODE(null);
		header.setTEK(lif.getBaseLoan().getLMH_TEK());
		header.setSYO_EMP_CODE(getEmpCode());
		header.setSYO_DATE(Util.getCurrentDate());
		header.setIRAI_EMP_CODE(getEmpCode());
		header.setIRAI_DEP_CODE(iraiDepCode);
		header.setIRAI_DATE(Util.getCurrentDate());

		header.unlock();

		header.setINP_DATE(Util.getCurrentDate());
		header.setCUR_CODE(lif.getBaseLoan().getLMH_CUR_CODE());
		header.setCUR_RATE(null);
		header.setIN_KIN(BigDecimal.ZERO);
		// The system class "LM" matches the code passed when the slip number is requested.
		header.setSYS_KBN("LM");
		header.setTUKE_KBN(0);
		header.setKSN_KBN(settlementStage);
		setDenSyuData(header, "90C");

		return header;
	}

	/**
	 * 借方（長期借入金）の仕訳明細を設定する
	 * 
	 * @param slipDetail
	 * @param lif
	 * @param gyoNo
	 * @param bnk
	 * @param slipDate
	 */

	protected void setSlipDetailBorrow(SlipDetail slipDetail, LoanInfo lif, int gyoNo, Date bnk, Date slipDate) {

		// 返済年月の月末日を取得
		Date datetime = DateUtil.getLastDate(DateUtil.getYear(bnk), DateUtil.getMonth(bnk));

		// 仕訳明細
		SWK_DTL entity = slipDetail.getEntity();
		// 行番号
		entity.setSWK_GYO_NO(gyoNo);
		// The fiscal year and month come from the slip date and the company, while HasDate below
		// uses the repayment month.
		entity.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, super.getKaiCode()));
		entity.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, super.getKaiCode()));
		// 0 marks this debit line; setSlipDetailLoan writes 1 for the credit line.
		slipDetail.setDC_KBN(0);
		// 勘定科目
		slipDetail.setKMK_CODE(
			lif.getBaseLoan().getLMH_USE_OBJ() == null ? null : lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_KMK_CODE());
		// Each code falls back to null when the loan has no USE_OBJ, so the line is built without
		// an account instead of failing.
		slipDetail.setHKM_CODE(lif.getBaseLoan().getLMH_USE_OBJ() == null ? null
			: lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_HKM_CODE());
		slipDetail.setUKM_CODE(lif.getBaseLoan().getLMH_USE_OBJ() == null ? null
			: lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_UKM_CODE());
		// 部門
		slipDetail.setDEP_CODE(lif.getBaseLoan().getLMH_BMN_CODE());
		slipDetail.setZEI_KBN(2);
		slipDetail.setZEI_KIN(BigDecimal.ZERO);
		slipDetail.setZEI_CODE(null);
		slipDetail.setZEI_RATE(BigDecimal.ZERO);
		slipDetail.setGYO_TEK_CODE(slipDetail.getHeader().getTEK_CODE());
		slipDetail.setGYO_TEK(lif.getBaseLoan().getLMH_TEK());
		slipDetail.setTRI_CODE(lif.getBaseLoan().getLMH_TRI_CODE());
		slipDetail.setEMP_CODE(getEmpCode());
		slipDetail.setKNR_CODE_1(lif.getBaseLoan().getLMH_KNR_CODE_1());
		slipDetail.setKNR_CODE_2(lif.getBaseLoan().getLMH_KNR_CODE_2());
		slipDetail.setKNR_CODE_3(lif.getBaseLoan().getLMH_KNR_CODE_3());
		slipDetail.setKNR_CODE_4(lif.getBaseLoan().getLMH_KNR_CODE_4());
		slipDetail.setKNR_CODE_5(lif.getBaseLoan().getLMH_KNR_CODE_5());
		slipDetail.setKNR_CODE_6(lif.getBaseLoan().getLMH_KNR_CODE_6());
		slipDetail.setHM_1(null);
		slipDetail.setHM_2(null);
		slipDetail.setHM_3(null);
		slipDetail.setAUTO_KBN(0);
		// 相手勘定
		entity.setSWK_AT_KMK_CODE(lif.getBaseLoan().getLMH_USE_OBJ() == null ? null
			: lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_KMK_CODE());
		// The counter account is the long-short account that the credit line books, so each line
		// of a pair names the other.
		entity.setSWK_AT_HKM_CODE(lif.getBaseLoan().getLMH_USE_OBJ() == null ? null
			: lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_HKM_CODE());
		entity.setSWK_AT_UKM_CODE(lif.getBaseLoan().getLMH_USE_OBJ() == null ? null
			: lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_UKM_CODE());
		// 相手部門
		entity.setSWK_AT_DEP_CODE(lif.getBaseLoan().getLMH_BMN_CODE());
		slipDetail.setK_KAI_CODE(getKaiCode());
		slipDetail.setCUR_CODE(lif.getBaseLoan().getLMH_CUR_CODE());
		slipDetail.setCUR_RATE(lif.getBaseLoan().getLMH_CUR_RATE());
		slipDetail.setIN_ZEI_KIN(BigDecimal.ZERO);
		entity.setSWK_KESI_DATE(null);
		entity.setSWK_KESI_DEN_NO(null);
		entity.setSWK_SOUSAI_DATE(null);
		entity.setSWK_SOUSAI_DEN_NO(null);
		// HasDate is the last day of the repayment month, built from the year and month of bnk.
		slipDetail.setHasDate(datetime);
		entity.setSWK_UPD_KBN(3);
		entity.setSWK_KSN_KBN(settlementStage);
	}

	/**
	 * 貸方（長短振替先）の仕訳明細を設定する
	 * 
	 * @param slipDetail
	 * @param lif
	 * @param gyoNo
	 * @param bnk
	 * @param slipDate
	 */
	protected void setSlipDetailLoan(SlipDetail slipDetail, LoanInfo lif, int gyoNo, Date bnk, Date slipDate) {

		// 返済年月の月末日を取得
		Date datetime = DateUtil.getLastDate(DateUtil.getYear(bnk), DateUtil.getMonth(bnk));

		// 仕訳明細
		SWK_DTL entity = slipDetail.getEntity();
		// 行番号
		entity.setSWK_GYO_NO(gyoNo);
		entity.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, super.getKaiCode()));
		entity.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, super.getKaiCode()));
		// This mirrors setSlipDetailBorrow with the main and counter account codes swapped; every
		// other setting is the same.
		slipDetail.setDC_KBN(1);
		// 勘定科目
		slipDetail.setKMK_CODE(lif.getBaseLoan().getLMH_USE_OBJ() == null ? null
			: lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_KMK_CODE());
		slipDetail.setHKM_CODE(lif.getBaseLoan().getLMH_USE_OBJ() == null ? null
			: lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_HKM_CODE());
		slipDetail.setUKM_CODE(lif.getBaseLoan().getLMH_USE_OBJ() == null ? null
			: lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_SHORT_UKM_CODE());
		// 部門
		slipDetail.setDEP_CODE(lif.getBaseLoan().getLMH_BMN_CODE());
		slipDetail.setZEI_KBN(2);
		slipDetail.setZEI_KIN(BigDecimal.ZERO);
		slipDetail.setZEI_CODE(null);
		slipDetail.setZEI_RATE(BigDecimal.ZERO);
		slipDetail.setGYO_TEK_CODE(slipDetail.getHeader().getTEK_CODE());
		slipDetail.setGYO_TEK(lif.getBaseLoan().getLMH_TEK());
		slipDetail.setTRI_CODE(lif.getBaseLoan().getLMH_TRI_CODE());
		slipDetail.setEMP_CODE(getEmpCode());
		slipDetail.setKNR_CODE_1(lif.getBaseLoan().getLMH_KNR_CODE_1());
		slipDetail.setKNR_CODE_2(lif.getBaseLoan().getLMH_KNR_CODE_2());
		slipDetail.setKNR_CODE_3(lif.getBaseLoan().getLMH_KNR_CODE_3());
		slipDetail.setKNR_CODE_4(lif.getBaseLoan().getLMH_KNR_CODE_4());
		slipDetail.setKNR_CODE_5(lif.getBaseLoan().getLMH_KNR_CODE_5());
		slipDetail.setKNR_CODE_6(lif.getBaseLoan().getLMH_KNR_CODE_6());
		slipDetail.setHM_1(null);
		slipDetail.setHM_2(null);
		slipDetail.setHM_3(null);
		slipDetail.setAUTO_KBN(0);
		// 相手勘定
		entity.setSWK_AT_KMK_CODE(
			lif.getBaseLoan().getLMH_USE_OBJ() == null ? null : lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_KMK_CODE());
		// The counter account here is the long-term borrowing account that the debit line books.
		entity.setSWK_AT_HKM_CODE(
			lif.getBaseLoan().getLMH_USE_OBJ() == null ? null : lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_HKM_CODE());
		entity.setSWK_AT_UKM_CODE(
			lif.getBaseLoan().getLMH_USE_OBJ() == null ? null : lif.getBaseLoan().getLMH_USE_OBJ().getUSE_LONG_UKM_CODE());
		// 相手部門
		entity.setSWK_AT_DEP_CODE(lif.getBaseLoan().getLMH_BMN_CODE());
		slipDetail.setK_KAI_CODE(getKaiCode());
		slipDetail.setCUR_CODE(lif.getBaseLoan().getLMH_CUR_CODE());
		slipDetail.setCUR_RATE(lif.getBaseLoan().getLMH_CUR_RATE());
		slipDetail.setIN_ZEI_KIN(BigDecimal.ZERO);
		entity.setSWK_KESI_DATE(null);
		entity.setSWK_KESI_DEN_NO(null);
		entity.setSWK_SOUSAI_DATE(null);
		entity.setSWK_SOUSAI_DEN_NO(null);
		// This is the same month-end date as the debit line, so both lines of a pair carry one due
		// date.
		slipDetail.setHasDate(datetime);
		entity.setSWK_UPD_KBN(3);
		entity.setSWK_KSN_KBN(settlementStage);

	}

}
