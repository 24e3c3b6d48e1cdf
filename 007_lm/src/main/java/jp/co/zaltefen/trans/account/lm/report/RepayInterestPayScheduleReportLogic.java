/*
 * Turns loan headers and their detail lines into schedule rows for the repayment and interest
 * payment report and its Excel export. getSchedule sorts each loan's details by bank date, groups
 * consecutive details that share company code, loan number, capital class and bank date, and emits
 * one RepayInterestPayScheduleDto per group. Each row carries the header fields, the last detail's
 * fields and the group's summed repayment, interest and total amounts. getReport and getExcel both
 * call getSchedule and hand the rows to a layout class that produces the bytes. The setters for
 * the company entity, language and payment dates should be called first, because row building and
 * the layouts read those fields.
 */
package jp.co.zaltefen.trans.account.lm.report;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayScheduleDto;
import jp.co.zaltefen.trans.account.lm.excel.RepayInterestPayScheduleExcel;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入返済利息支払が作成用の返済利息支払スケジュール
 * 
 */
public class RepayInterestPayScheduleReportLogic extends LoanFormManagerReport {

	/**
	 * 返済利息支払スケジュールのDate
	 */
	public class OrderloanDtl implements Comparator<LM_LOAN_DTL> {

		/** compareメソッド用 */
		Collator collator = Collator.getInstance();

		/**
		 * 日付の比較
		 * 
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(LM_LOAN_DTL loanFirBnkDate, LM_LOAN_DTL loanSecBnkDate) {
			// Orders details by bank date only, each side passed through DateUtil.toYMDDate first.
			// Collections.sort is stable, so details with equal dates keep their relative order
			// for the grouping in getSchedule.
			return DateUtil.toYMDDate(loanFirBnkDate.getLMD_BNK_DATE()).compareTo(
				DateUtil.toYMDDate(loanSecBnkDate.getLMD_BNK_DATE()));
		}

	}

	/** 開始日付 */
	private java.util.Date dtBeginPayment = null;

	/** 終了日付 */
	private java.util.Date dtEndPayment = null;

	/** 返済利息支払スケジュールInfo */
	private LoanInfo loanInfo = null;

	/** lang */
	private String lang;

	/** doInitEntity */
	private RepayInterestPayScheduleDto doInitEntity = null;

	/**
	 * doInitEntityを設定する。
	 * 
	 * @param doInitEntity RepayInterestPayScheduleDto
	 */
	public void setDoInitEntity(RepayInterestPayScheduleDto doInitEntity) {
		// Every emitted row copies its company name from this entity, and both layout classes
		// receive it. It therefore has to be set before getSchedule runs on any loan with at least
		// one detail.
		this.doInitEntity = doInitEntity;
	}

	/**
	 * LANGを設定する。
	 * 
	 * @param lang String
	 */
	public void setLang(String lang) {
		// Passed unchanged to the PDF and Excel layouts; getSchedule does not read it.
		this.lang = lang;
	}

	/**
	 * 返済利息支払スケジュールのinfo
	 * 
	 * 
	 * @param entitys List<LoanInfo>
	 * @return 返済利息支払スケジュールのDto
	 */
	public List<RepayInterestPayScheduleDto> getSchedule(List<LoanInfo> entitys) {

		// Rows are collected in emission order: loan by loan, then by sorted bank date, with one
		// row per group.
		List<RepayInterestPayScheduleDto> repayDtolist = new LinkedList<RepayInterestPayScheduleDto>();

		// Current group key. It is declared outside the loan loop but re-seeded from the first
		// detail of each non-empty loan, so no key carries over from one loan to the next.
		String cmpCode = null;
		String loanNo = null;
		int intCapKbn = 0;
		Date dtBnkDate = null;

		for (int j = 0; j < entitys.size(); j++) {
			// Stored in the instance field, so after the call it refers to the last loan
			// processed.
			loanInfo = entitys.get(j);

			LM_LOAN_HDR loanInfoData = loanInfo.getBaseLoan();

			List<LM_LOAN_DTL> loanList = loanInfo.getPaticulars();
			// Sorts the detail list in place. The grouping below only merges adjacent details, so
			// this date order is what brings details with the same bank date together.
			Collections.sort(loanList, new OrderloanDtl());

			// The sums are declared per loan, so each loan's groups start from zero.
			BigDecimal bigZero = BigDecimal.ZERO;
			BigDecimal bigHenKin = BigDecimal.ZERO;// 返済金額
			BigDecimal bigInterestKin = BigDecimal.ZERO;// 利息
			BigDecimal bigTotalKin = BigDecimal.ZERO;// TOTAL

			// A loan without details produces no rows.
			if (loanList.size() != 0) {
				// The key is seeded from the first detail, so index 0 normally matches it and
				// opens the first group instead of emitting a row for an empty group.
				cmpCode = loanList.get(0).getKAI_CODE();
				loanNo = loanList.get(0).getLMD_KARI_NO();
				intCapKbn = loanList.get(0).getLMD_CAPITAL_KBN();
				dtBnkDate = loanList.get(0).getLMD_BNK_DATE();

				// Recomputed for every detail; only the value in the current iteration matters.
				boolean isRow = false;
				for (int i = 0; i < loanList.size(); i++) {
					// A detail starts a new group when any of the four key parts differs from the
					// current key. Example: three details for one company, loan and capital class,
					// with bank dates D1, D1, D2 and repayment amounts 100, 50, 30. At i=0 and i=1
					// the sum grows to 150; at i=2 the date differs, a row with 150 is emitted and
					// the sum restarts at 30.
					isRow = !cmpCode.equals(Util.avoidNull(loanList.get(i).getKAI_CODE()))
						|| !loanNo.equals(Util.avoidNull(loanList.get(i).getLMD_KARI_NO()))
						|| !Util.equalsByYMD(dtBnkDate, loanList.get(i).getLMD_BNK_DATE())
						|| intCapKbn != Util.avoidNullAsInt(loanList.get(i).getLMD_CAPITAL_KBN());

					// This branch closes the group that ended at i-1. The detail fields below
					// therefore come from loanList.get(i - 1), the last detail of that group.
					if (isRow) {

						// 返済利息支払スケジュール系列の明細情報
						RepayInterestPayScheduleDto repayDto = new RepayInterestPayScheduleDto();

						// In this branch the company code, capital class and loan number come from
						// the header, while the final row at the end of the list takes them from
						// the detail.
						repayDto.setKaiCode(Util.avoidNull(loanInfoData.getKAI_CODE()));// 会社コード

						repayDto.setKaiName(doInitEntity.getKaiName());// 会社名称

						repayDto.setLmhCapitalKbn(loanInfoData.getLMH_CAPITAL_KBN());// 資本区分

						repayDto.setLmhKariNo(loanInfoData.getLMH_KARI_NO());// 仮伝番号

						repayDto.setLmhMotoNo(loanInfoData.getLMH_MOTO_NO());// 元伝番号

						repayDto.setLmhCurCode(Util.avoidNull(loanInfoData.getLMH_CUR_CODE()));// 通貨コード

						repayDto.setLmhKnrNo(Util.avoidNull(loanInfoData.getLMH_KNR_NO()));// 勘定科目コード

						// When Util.isNullOrEmpty reports a related header object, its code and
						// name fields become empty strings and the group class becomes 0.
						repayDto.setTriCode((Util.isNullOrEmpty(loanInfoData.getLMH_TRI_OBJ())) ? ""
								: loanInfoData.getLMH_TRI_OBJ().getTRI_CODE());// 取引先コード

						repayDto.setTriName((Util.isNullOrEmpty(loanInfoData.getLMH_TRI_OBJ())) ? ""
								: loanInfoData.getLMH_TRI_OBJ().getTRI_NAME());// 取引先名称

						repayDto.setUseGroupKbn(Util
							.avoidNullAsInt((Util.isNullOrEmpty(loanInfoData.getLMH_USE_OBJ())) ? null
									: loanInfoData.getLMH_USE_OBJ().getUSE_GROUP_KBN()));// 部門IDクラス

						repayDto.setUseCode((Util.isNullOrEmpty(loanInfoData.getLMH_USE_OBJ())) ? ""
								: loanInfoData.getLMH_USE_OBJ().getUSE_CODE());// 部門コード

						repayDto.setUseName((Util.isNullOrEmpty(loanInfoData.getLMH_USE_OBJ())) ? ""
								: loanInfoData.getLMH_USE_OBJ().getUSE_NAME());// 部門名称

						repayDto.setLmhKnrCode1((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_1())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_1().getKNR_CODE_1()));// 管理1コード

						repayDto.setLmhKnrName1((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_1())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_1().getKNR_NAME_1()));// 管理1名称

						repayDto.setLmhKnrCode2((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_2())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_2().getKNR_CODE_2()));// 管理2コード

						repayDto.setLmhKnrName2((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_2())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_2().getKNR_NAME_2()));// 管理2名称

						repayDto.setLmhKnrCode3((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_3())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_3().getKNR_CODE_3()));// 管理3コード

						repayDto.setLmhKnrName3((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_3())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_3().getKNR_NAME_3()));// 管理3名称

						repayDto.setLmhKnrCode4((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_4())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_4().getKNR_CODE_4()));// 管理4コード

						repayDto.setLmhKnrName4((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_4())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_4().getKNR_NAME_4()));// 管理4名称

						repayDto.setLmhKnrCode5((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_5())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_5().getKNR_CODE_5()));// 管理5コード

						repayDto.setLmhKnrName5((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_5())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_5().getKNR_NAME_5()));// 管理5名称

						repayDto.setLmhKnrCode6((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_6())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_6().getKNR_CODE_6()));// 管理6コード

						repayDto.setLmhKnrName6((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_6())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_6().getKNR_NAME_6()));// 管理6名称

						// Missing amounts default to zero and missing dates stay null, for header
						// and detail fields alike.
						if (loanInfoData.getLMH_IN_KIN() != null) {
							repayDto.setLmhInKin(loanInfoData.getLMH_IN_KIN());// 借入金額
						} else {
							repayDto.setLmhInKin(bigZero);// 借入金額
						}

						if (loanInfoData.getLMH_END_DATE() == null) {
							repayDto.setLmhEndDate(null);// 終了日付
						} else {
							repayDto.setLmhEndDate(loanInfoData.getLMH_END_DATE());// 終了日付
						}

						repayDto.setLmhHenHoh(Util.avoidNullAsInt(loanInfoData.getLMH_HEN_HOH()));// 返済方法

						repayDto.setLmhHenKbn(Util.avoidNullAsInt(loanInfoData.getLMH_HEN_KBN()));// 返済周期

						repayDto.setLmhCycle(Util.avoidNullAsInt(loanInfoData.getLMH_CYCLE()));// 返済周期

						repayDto.setLmhInterestRateKbn(Util.avoidNullAsInt(loanInfoData.getLMH_INTEREST_RATE_KBN()));// 利率変更周期

						repayDto.setLmhCalcKbn(Util.avoidNullAsInt(loanInfoData.getLMH_CALC_KBN()));// 計算基準

						repayDto.setLmhBaseDay(Util.avoidNullAsInt(loanInfoData.getLMH_BASE_DAY()));// 基準日数

						repayDto.setLmhFraction(Util.avoidNullAsInt(loanInfoData.getLMH_FRACTION()));// 端数処理

						repayDto.setLmhIntCon(Util.avoidNullAsInt(loanInfoData.getLMH_INT_CON()));// 利息条件

						// Detail-level fields are taken from the previous detail, the last member
						// of the closing group.
						repayDto.setLmdSeqNo(Util.avoidNullAsInt(loanList.get(i - 1).getLMD_SEQ_NO()));// 連番

						repayDto.setLmdIntKbn(Util.avoidNullAsInt(loanList.get(i - 1).getLMD_INT_KBN()));// 伝票内明細番号

						repayDto.setLmdOutKbn(Util.avoidNullAsInt(loanList.get(i - 1).getLMD_OUT_KBN()));// 伝票内明細行番号

						repayDto.setLmdInterestKbn(Util.avoidNullAsInt(loanList.get(i - 1).getLMD_INTEREST_KBN()));// 伝票内明細固定値

						if (loanList.get(i - 1).getLMD_SIHA_DATE() == null) {
							repayDto.setLmdSihaDate(null);// 支払日
						} else {
							repayDto.setLmdSihaDate(loanList.get(i - 1).getLMD_SIHA_DATE());// 支払日
						}

						if (loanList.get(i - 1).getLMD_BNK_DATE() == null) {
							repayDto.setLmdBnkDate(null);// 銀行日
						} else {
							repayDto.setLmdBnkDate(loanList.get(i - 1).getLMD_BNK_DATE());// 銀行日
						}

						if (loanList.get(i - 1).getLMD_ZAN_KIN() != null) {
							repayDto.setLmdZanKin(loanList.get(i - 1).getLMD_ZAN_KIN());// 残高

						} else {
							repayDto.setLmdZanKin(bigZero);// 残高
						}

						if (loanList.get(i - 1).getLMD_RATE() != null) {
							repayDto.setLmdRate(loanList.get(i - 1).getLMD_RATE());// 利率
						} else {
							repayDto.setLmdRate(bigZero);// 利率
						}

						if (loanList.get(i - 1).getLMD_STR_DATE() == null) {
							repayDto.setLmdStrDate(null);// 開始日付
						} else {
							repayDto.setLmdStrDate(loanList.get(i - 1).getLMD_STR_DATE());// 開始日付
						}
						if (loanList.get(i - 1).getLMD_END_DATE() == null) {
							repayDto.setLmdEndDate(null);// 終了日付
						} else {
							repayDto.setLmdEndDate(loanList.get(i - 1).getLMD_END_DATE());// 終了日付
						}

						repayDto.setLmdDays(Util.avoidNullAsInt(loanList.get(i - 1).getLMD_DAYS()));// 日数

						// These per-detail amounts are overwritten at the end of this block by the
						// group sums.
						if (loanList.get(i - 1).getLMD_HEN_KIN() != null) {
							repayDto.setLmdHenKin(loanList.get(i - 1).getLMD_HEN_KIN());// 返済金額
						} else {
							repayDto.setLmdHenKin(bigZero);// 返済金額
						}

						if (loanList.get(i - 1).getLMD_INTEREST_KIN() != null) {
							repayDto.setLmdInterestKin(loanList.get(i - 1).getLMD_INTEREST_KIN());// 利息
						} else {
							repayDto.setLmdInterestKin(bigZero);// 利息
						}

						if (loanList.get(i - 1).getLMD_TOTAL_KIN() != null) {
							repayDto.setLmdTotalKin(loanList.get(i - 1).getLMD_TOTAL_KIN());// TOTAL
						} else {
							repayDto.setLmdTotalKin(bigZero);// TOTAL
						}

						repayDto.setLmdDenNo(Util.avoidNull(loanList.get(i - 1).getLMD_DEN_NO()));// 伝票番号

						if (loanList.get(i - 1).getLMD_DEN_DATE() == null) {
							repayDto.setLmdDenDate(null);// 伝票日付
						} else {
							repayDto.setLmdDenDate(loanList.get(i - 1).getLMD_DEN_DATE());// 伝票日付
						}

						// The group sums replace the single-detail amounts set above, so the row
						// shows the totals of every detail in the group, e.g. 100 + 50 = 150 in
						// the example.
						repayDto.setLmdHenKin(bigHenKin);// 返済金額
						repayDto.setLmdInterestKin(bigInterestKin);// 利息
						repayDto.setLmdTotalKin(bigTotalKin);// TOTAL

						repayDtolist.add(repayDto);

						// The sums are reset and then immediately given detail i's amounts,
						// because detail i is the first member of the new group.
						bigHenKin = BigDecimal.ZERO;
						bigInterestKin = BigDecimal.ZERO;// 利息
						bigTotalKin = BigDecimal.ZERO;// TOTAL

						// The key moves to detail i; later comparisons use these null-defaulted
						// values.
						cmpCode = Util.avoidNull(loanList.get(i).getKAI_CODE());
						loanNo = Util.avoidNull(loanList.get(i).getLMD_KARI_NO());
						intCapKbn = Util.avoidNullAsInt(loanList.get(i).getLMD_CAPITAL_KBN());
						if (loanList.get(i).getLMD_BNK_DATE() == null) {
							dtBnkDate = null;// 銀行日
						} else {
							dtBnkDate = loanList.get(i).getLMD_BNK_DATE();// 銀行日
						}
						if (loanList.get(i).getLMD_HEN_KIN() != null) {
							bigHenKin = bigHenKin.add(loanList.get(i).getLMD_HEN_KIN());
						}
						if (loanList.get(i).getLMD_INTEREST_KIN() != null) {
							bigInterestKin = bigInterestKin.add(loanList.get(i).getLMD_INTEREST_KIN());// 利息
						}
						if (loanList.get(i).getLMD_TOTAL_KIN() != null) {
							bigTotalKin = bigTotalKin.add(loanList.get(i).getLMD_TOTAL_KIN());// TOTAL
						}

					} else {

						// Same group, so the amounts are only accumulated. A null amount adds
						// nothing.
						if (loanList.get(i).getLMD_HEN_KIN() != null) {
							bigHenKin = bigHenKin.add(loanList.get(i).getLMD_HEN_KIN());
						}
						if (loanList.get(i).getLMD_INTEREST_KIN() != null) {
							bigInterestKin = bigInterestKin.add(loanList.get(i).getLMD_INTEREST_KIN());// 利息
						}
						if (loanList.get(i).getLMD_TOTAL_KIN() != null) {
							bigTotalKin = bigTotalKin.add(loanList.get(i).getLMD_TOTAL_KIN());// TOTAL
						}

					}// isRow合計

					// After the last detail has been handled, whether it continued a group or
					// started one, the still-open group is emitted. In the example, i=2 both
					// starts the D2 group and is the last index, so this emits the row with 30. A
					// loan with a single detail yields exactly one row, here.
					if (i == loanList.size() - 1) {

						RepayInterestPayScheduleDto repayDto = new RepayInterestPayScheduleDto();

						// For this final row the company code, loan number and capital class come
						// from the last detail itself.
						repayDto.setKaiCode(Util.avoidNull(loanList.get(i).getKAI_CODE()));// 会社コード

						repayDto.setKaiName(doInitEntity.getKaiName());// 会社名称

						repayDto.setLmhKariNo(Util.avoidNull(loanList.get(i).getLMD_KARI_NO()));// 仮番号

						repayDto.setLmhCapitalKbn(Util.avoidNullAsInt(loanList.get(i).getLMD_CAPITAL_KBN()));// 資本区分

						repayDto.setLmhMotoNo(loanInfoData.getLMH_MOTO_NO());// 元伝

						repayDto.setLmhCurCode(Util.avoidNull(loanInfoData.getLMH_CUR_CODE()));// 通貨コード

						repayDto.setLmhKnrNo(Util.avoidNull(loanInfoData.getLMH_KNR_NO()));// 勘定科目

						repayDto.setTriCode((Util.isNullOrEmpty(loanInfoData.getLMH_TRI_OBJ())) ? ""
								: loanInfoData.getLMH_TRI_OBJ().getTRI_CODE());// 取引先コード

						repayDto.setTriName((Util.isNullOrEmpty(loanInfoData.getLMH_TRI_OBJ())) ? ""
								: loanInfoData.getLMH_TRI_OBJ().getTRI_NAME());// 取引先名称

						repayDto.setUseGroupKbn(Util
							.avoidNullAsInt((Util.isNullOrEmpty(loanInfoData.getLMH_USE_OBJ())) ? null
									: loanInfoData.getLMH_USE_OBJ().getUSE_GROUP_KBN()));// 部門IDクラス

						repayDto.setUseCode((Util.isNullOrEmpty(loanInfoData.getLMH_USE_OBJ())) ? ""
								: loanInfoData.getLMH_USE_OBJ().getUSE_CODE());// 部門コード

						repayDto.setUseName((Util.isNullOrEmpty(loanInfoData.getLMH_USE_OBJ())) ? ""
								: loanInfoData.getLMH_USE_OBJ().getUSE_NAME());// 部門名称

						repayDto.setLmhKnrCode1((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_1())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_1().getKNR_CODE_1()));// 管理1コード

						repayDto.setLmhKnrName1((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_1())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_1().getKNR_NAME_1()));// 管理1名称

						repayDto.setLmhKnrCode2((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_2())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_2().getKNR_CODE_2()));// 管理2コード

						repayDto.setLmhKnrName2((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_2())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_2().getKNR_NAME_2()));// 管理2名称

						repayDto.setLmhKnrCode3((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_3())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_3().getKNR_CODE_3()));// 管理3コード

						repayDto.setLmhKnrName3((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_3())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_3().getKNR_NAME_3()));// 管理3名称

						repayDto.setLmhKnrCode4((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_4())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_4().getKNR_CODE_4()));// 管理4コード

						repayDto.setLmhKnrName4((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_4())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_4().getKNR_NAME_4()));// 管理4名称

						repayDto.setLmhKnrCode5((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_5())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_5().getKNR_CODE_5()));// 管理5コード

						repayDto.setLmhKnrName5((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_5())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_5().getKNR_NAME_5()));// 管理5名称

						repayDto.setLmhKnrCode6((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_6())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_6().getKNR_CODE_6()));// 管理6コード

						repayDto.setLmhKnrName6((Util.isNullOrEmpty(loanInfoData.getLMH_KNR_OBJ_6())) ? ""
								: Util.avoidNull(loanInfoData.getLMH_KNR_OBJ_6().getKNR_NAME_6()));// 管理6名称

						if (loanInfoData.getLMH_IN_KIN() != null) {
							repayDto.setLmhInKin(loanInfoData.getLMH_IN_KIN());// 借入金額
						} else {
							repayDto.setLmhInKin(bigZero);// 借入金額
						}

						if (loanInfoData.getLMH_END_DATE() == null) {
							repayDto.setLmhEndDate(null);// 終了日付
						} else {
							repayDto.setLmhEndDate(loanInfoData.getLMH_END_DATE());// 終了日付
						}

						repayDto.setLmhHenHoh(Util.avoidNullAsInt(loanInfoData.getLMH_HEN_HOH()));// 返済方法

						repayDto.setLmhHenKbn(Util.avoidNullAsInt(loanInfoData.getLMH_HEN_KBN()));// 返済周期

						repayDto.setLmhCycle(Util.avoidNullAsInt(loanInfoData.getLMH_CYCLE()));// 返済周期

						repayDto.setLmhInterestRateKbn(Util.avoidNullAsInt(loanInfoData.getLMH_INTEREST_RATE_KBN()));// 利率変更周期

						repayDto.setLmhCalcKbn(Util.avoidNullAsInt(loanInfoData.getLMH_CALC_KBN()));// 計算基準

						repayDto.setLmhBaseDay(Util.avoidNullAsInt(loanInfoData.getLMH_BASE_DAY()));// 基準日数

						repayDto.setLmhFraction(Util.avoidNullAsInt(loanInfoData.getLMH_FRACTION()));// 端数処理

						repayDto.setLmhIntCon(Util.avoidNullAsInt(loanInfoData.getLMH_INT_CON()));// 利息条件

						// Detail fields come from detail i, which is the last detail and also the
						// last member of the open group.
						repayDto.setLmdSeqNo(Util.avoidNullAsInt(loanList.get(i).getLMD_SEQ_NO()));// 連番

						repayDto.setLmdIntKbn(Util.avoidNullAsInt(loanList.get(i).getLMD_INT_KBN()));// 伝票内明細番号

						repayDto.setLmdOutKbn(Util.avoidNullAsInt(loanList.get(i).getLMD_OUT_KBN()));// 伝票内明細行番号

						repayDto.setLmdInterestKbn(Util.avoidNullAsInt(loanList.get(i).getLMD_INTEREST_KBN()));// 伝票内明細固定値

						if (loanList.get(i).getLMD_SIHA_DATE() == null) {
							repayDto.setLmdSihaDate(null);// 支払日
						} else {
							repayDto.setLmdSihaDate(loanList.get(i).getLMD_SIHA_DATE());// 支払日
						}

						if (loanList.get(i).getLMD_BNK_DATE() == null) {
							repayDto.setLmdBnkDate(null);// 銀行日
						} else {
							repayDto.setLmdBnkDate(loanList.get(i).getLMD_BNK_DATE());// 銀行日
						}

						if (loanList.get(i).getLMD_ZAN_KIN() != null) {
							repayDto.setLmdZanKin(loanList.get(i).getLMD_ZAN_KIN());// 残高

						} else {
							repayDto.setLmdZanKin(bigZero);// 残高
						}

						if (loanList.get(i).getLMD_RATE() != null) {
							repayDto.setLmdRate(loanList.get(i).getLMD_RATE());// 利率
						} else {
							repayDto.setLmdRate(bigZero);// 利率
						}

						if (loanList.get(i).getLMD_STR_DATE() == null) {
							repayDto.setLmdStrDate(null);// 開始日付
						} else {
							repayDto.setLmdStrDate(loanList.get(i).getLMD_STR_DATE());// 開始日付
						}
						if (loanList.get(i).getLMD_END_DATE() == null) {
							repayDto.setLmdEndDate(null);// 終了日付
						} else {
							repayDto.setLmdEndDate(loanList.get(i).getLMD_END_DATE());// 終了日付
						}

						repayDto.setLmdDays(Util.avoidNullAsInt(loanList.get(i).getLMD_DAYS()));// 日数

						if (loanList.get(i).getLMD_HEN_KIN() != null) {
							repayDto.setLmdHenKin(loanList.get(i).getLMD_HEN_KIN());// 返済金額
						} else {
							repayDto.setLmdHenKin(bigZero);// 返済金額
						}

						if (loanList.get(i).getLMD_INTEREST_KIN() != null) {
							repayDto.setLmdInterestKin(loanList.get(i).getLMD_INTEREST_KIN());// 利息
						} else {
							repayDto.setLmdInterestKin(bigZero);// 利息
						}

						if (loanList.get(i).getLMD_TOTAL_KIN() != null) {
							repayDto.setLmdTotalKin(loanList.get(i).getLMD_TOTAL_KIN());// TOTAL
						} else {
							repayDto.setLmdTotalKin(bigZero);// TOTAL
						}

						repayDto.setLmdDenNo(Util.avoidNull(loanList.get(i).getLMD_DEN_NO()));// 伝票番号

						if (loanList.get(i).getLMD_DEN_DATE() == null) {
							repayDto.setLmdDenDate(null);// 伝票日付
						} else {
							repayDto.setLmdDenDate(loanList.get(i).getLMD_DEN_DATE());// 伝票日付
						}

						// As in the closing branch, the accumulated sums override the per-detail
						// amounts set just above.
						repayDto.setLmdHenKin(bigHenKin);// 返済金額
						repayDto.setLmdInterestKin(bigInterestKin);// 利息
						repayDto.setLmdTotalKin(bigTotalKin);// TOTAL

						repayDtolist.add(repayDto);

						// Later loans get new sums from the re-declaration inside the loan loop.
						bigHenKin = BigDecimal.ZERO;
						bigInterestKin = BigDecimal.ZERO;// 利息
						bigTotalKin = BigDecimal.ZERO;// TOTAL

					}// eof if (i == loanList.size() - 1)

				}// eof for (i = 0; i < loanList.size(); i++)

			}// eof if (loanList.size() != 0)

		}// eof for (j = 0; j < entitys.size(); j++)

		// The list is empty when entitys is empty or no loan has any details.
		return repayDtolist;

	}

	/**
	 * 連携してレポートの各データを組み立てる。
	 * 
	 * @param entity 返済利息支払スケジュールInfo
	 * @return バイナリ
	 * @throws TException
	 */
	@Override
	public byte[] getReport(List<LoanInfo> entity) throws TException {

		// Rows are rebuilt on each call; nothing is kept between getReport and getExcel.
		List<RepayInterestPayScheduleDto> payScheduleEntity = getSchedule(entity);

		// 今回は1つのDocしか作成されないので、直接結果を返す
		RepayInterestPayScheduleReport report = new RepayInterestPayScheduleReport(lang, doInitEntity,
			payScheduleEntity, dtBeginPayment, dtEndPayment);
		// The PDF layout receives the payment date range along with the language, company entity
		// and rows, and its bytes are the method's result.
		return report.getBinary();
	}

	/**
	 * 返済利息支払スケジュールExcel出力
	 * 
	 * @param entity 返済利息支払スケジュールExcelInfo
	 * @return バイナリ
	 * @throws IOException
	 */
	@Override
	public byte[] getExcel(List<LoanInfo> entity) throws IOException {

		// Builds the same rows as getReport.
		List<RepayInterestPayScheduleDto> payScheduleEntity = getSchedule(entity);

		// Unlike the PDF layout, the Excel layout receives no payment date range.
		RepayInterestPayScheduleExcel layout = new RepayInterestPayScheduleExcel(lang, doInitEntity);
		// The rows are handed over through createReport before getBinary is asked for the bytes.
		layout.createReport(payScheduleEntity);
		return layout.getBinary();
	}

	/**
	 * 開始日付を取得する。
	 * 
	 * @return 開始日付
	 */
	public Date getDtBeginPayment() {
		return dtBeginPayment;
	}

	/**
	 * 開始日付を設定する。
	 * 
	 * @param dtBeginPayment 開始日付
	 */
	public void setDtBeginPayment(Date dtBeginPayment) {
		// Only the PDF layout in getReport receives this date; getSchedule and getExcel do not use
		// it.
		this.dtBeginPayment = dtBeginPayment;
	}

	/**
	 * 終了日付を取得する。
	 * 
	 * @return 終了日付
	 */
	public Date getDtEndPayment() {
		return dtEndPayment;
	}

	/**
	 * 終了日付を設定する。
	 * 
	 * @param dtEndPayment 終了日付
	 */
	public void setDtEndPayment(Date dtEndPayment) {
		// Like the begin date, this is only passed to the PDF layout.
		this.dtEndPayment = dtEndPayment;
	}

}
