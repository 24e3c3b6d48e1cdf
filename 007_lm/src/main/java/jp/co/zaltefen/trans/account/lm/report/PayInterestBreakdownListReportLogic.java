/*
 * Builds the rows of a loan interest payment breakdown and renders them as a PDF through
 * PayInterestBreakdownListReport or as a workbook through PayInterestBreakdownListExcel. Both
 * getReport and getExcel call getBreakdownList. It walks each loan's detail rows in a control
 * break, sums the interest of each run of rows that share company, loan number, period and day
 * count, and keeps only the runs whose period covers the payment date. getReport then regroups the
 * rows with getReList, while getExcel keeps them in the order they were built. Call setDate,
 * setCmpKbnArray, setCmpNameArray and setLang first, because the date filter, the company-name
 * packing and both layouts read those fields.
 */
package jp.co.zaltefen.trans.account.lm.report;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.PayInterestBreakdownListDto;
import jp.co.zaltefen.trans.account.lm.excel.PayInterestBreakdownListExcel;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入金利息支払内訳表出力ロジック
 */
public class PayInterestBreakdownListReportLogic extends LoanFormManagerReport {
	/** 利息支払年月日 */
	private Date date;
	/** 言語コード */
	private String lang;
	/**借入金利息支払内訳表出力クラス*/
	private PayInterestBreakdownListReport pdfLayout;
	/**借入金利息支払内訳表出力クラス*/
	private PayInterestBreakdownListExcel excelLayout;
	/**借入金登録区分*/
	private boolean[] cmpKbnArray;
	/**借入金登録区分名称*/
	private String[] cmpNameArray;


	/**
	 * 帳票レイアウトクラスに値を渡して、帳票レイアウトクラスを実行するだけです。
	 * 
	 * @param entity 実データ
	 * @return 借入金利息支払内訳表帳票のバイナリ
	 * @throws TException
	 */
	@Override
	public byte[] getReport(List<LoanInfo> entity) throws TException {
		
		List<PayInterestBreakdownListDto> payInfoList = null;
		// Rows come back already limited to periods that contain the payment date, so an empty
		// list here means nothing is due on that date.
		List<PayInterestBreakdownListDto> payInfoTmpList = getBreakdownList(entity);
		
		// getBreakdownList never returns null, so an empty list is the only case that falls
		// through to the W00100 exception below.
		if (payInfoTmpList.size() != 0 && !Util.isNullOrEmpty(payInfoTmpList)) {
			// Reorders the rows into the four rate/principal groups built by getReList. Rows whose
			// rate class is neither 0 nor 1 are dropped at this point.
			payInfoList = getReList(payInfoTmpList);

			// The three sort settings come from inherited getters and are passed to the layout
			// unchanged, in the order sort1, sort2, sort3.
			String[] sort = new String[3];
			sort[0] = getSort1();
			sort[1] = getSort2();
			sort[2] = getSort3();
			
			int j = 0;
			// Packs the names of the selected companies to the front of a six-slot array in flag
			// order, and leaves the unused slots null. For example, flags {true,false,true} with
			// names {A,B,C} give {A,C,null,null,null,null}. cmpNameArray must be at least as long
			// as the highest selected index.
			String[] cmpTmpNameArray = new String[6];
			for(int i = 0 ; i<cmpKbnArray.length ; i++) {
				if(cmpKbnArray[i] == true) {
					cmpTmpNameArray[j] = cmpNameArray[i];
					j++;
				}
			}
			
			// 帳票レイアウトクラスを生成する
			pdfLayout = new PayInterestBreakdownListReport(lang, sort,cmpTmpNameArray);
			// The company code is set only on the PDF layout. The Excel path never sets it.
			pdfLayout.setCompanyCode(getKaiCode());
	
			// 借入金利息支払内訳表を作成する
			pdfLayout.createDocument(payInfoList);
			// createDocument must run before getBinary, because the binary is the document that
			// call just produced.
			return pdfLayout.getBinary();
		}
		// Reached only when no row survives the date filter. No layout is built in that case.
		throw new TException("W00100");
	}

	/**
	 * 帳票レイアウトクラスに値を渡して、帳票レイアウトクラスを実行するだけです。
	 * 
	 * @param entity 実データ
	 * @return 借入金利息支払内訳表帳票のバイナリ
	 * @throws IOException 
	 * @throws TException 
	 */
	@Override
	public byte[] getExcel(List<LoanInfo> entity) throws IOException, TException {

		List<PayInterestBreakdownListDto> payInfoList = null;
		// Unlike getReport, the Excel path skips getReList, so rows stay in loan and detail order
		// and include every rate class.
		payInfoList = getBreakdownList(entity);

		if (payInfoList.size() != 0 && !Util.isNullOrEmpty(payInfoList)) {
			String[] sort = new String[3];
			sort[0] = getSort1();
			sort[1] = getSort2();
			sort[2] = getSort3();
			
			int j = 0;
			// Same packing of selected company names as in getReport. Up to six selected names are
			// copied in flag order.
			String[] cmpTmpNameArray = new String[6];
			for(int i = 0 ; i<cmpKbnArray.length ; i++) {
				if(cmpKbnArray[i] == true) {
					cmpTmpNameArray[j] = cmpNameArray[i];
					j++;
				}
			}

			// 帳票レイアウトクラスを生成する
			excelLayout = new PayInterestBreakdownListExcel(lang, sort, cmpTmpNameArray);

			// 借入金利息支払内訳表を作成する
			excelLayout.createExcel(payInfoList);
			// The workbook bytes exist only after createExcel has filled the layout.
			return excelLayout.getBinary();
		}
		// An empty breakdown produces the same W00100 exception as the PDF path.
		throw new TException("W00100");
	}

	/**
	 * @param entity
	 *            実データ
	 * @return 借入金利息支払内訳表
	 */
	public List<PayInterestBreakdownListDto> getBreakdownList(List<LoanInfo> entity) {
		LoanInfo loanInfo = null;
		LM_LOAN_HDR baseLoan = null;
		List<LM_LOAN_DTL> lstLoan = null;
		List<PayInterestBreakdownListDto> payInfoList = new ArrayList<PayInterestBreakdownListDto>();

		// 借入明細リスト
		for (int i = 0; i < entity.size(); i++) {
			loanInfo = entity.get(i);
			baseLoan = loanInfo.getBaseLoan();
			lstLoan = loanInfo.getPaticulars();

			// Loans without detail rows add nothing to the result.
			if (!Util.isNullOrEmpty(lstLoan) && lstLoan.size() != 0) {
				// The break key starts as the first detail row's values, so the first iteration
				// never counts as a break.
				String kaiCode = Util.avoidNull(lstLoan.get(0).getKAI_CODE());
				String loanNo = Util.avoidNull(lstLoan.get(0).getLMD_KARI_NO());
				Date strDate = lstLoan.get(0).getLMD_STR_DATE();
				Date endDate = lstLoan.get(0).getLMD_END_DATE();
				int days = lstLoan.get(0).getLMD_DAYS();
				// The balance shown for a run is taken from the run's first row. The rate, dates
				// and days are taken from its last row.
				BigDecimal zanKin = lstLoan.get(0).getLMD_ZAN_KIN();
				BigDecimal interestKin = BigDecimal.ZERO;
				// isBlank stays false until some row in the current run has a non-null interest
				// amount. Runs where every amount is null are never emitted.
				boolean isRow = false;
				boolean isBlank = false;

				// 支払リスト
				for (int j = 0; j < lstLoan.size(); j++) {
					// A break happens when any of the five key values differs from the run being
					// accumulated. For example, r0 and r1 with key A and interest 100 and 50, then
					// r2 with key B, yield one A row with interest 150 when j reaches 2.
					isRow = (!kaiCode.equals(Util.avoidNull(lstLoan.get(j).getKAI_CODE()))
							|| !loanNo.equals(Util.avoidNull(lstLoan.get(j).getLMD_KARI_NO()))
							|| !strDate.equals(lstLoan.get(j).getLMD_STR_DATE())
							|| !endDate.equals(lstLoan.get(j).getLMD_END_DATE())
							|| days != lstLoan.get(j).getLMD_DAYS());

					// 制御ブレイク
					if (isRow) {
						// 行表示
						if (isBlank) {
							// Emits the run that just ended. Row-level values are read from index
							// j-1, its last row, because index j already belongs to the next run.
							PayInterestBreakdownListDto payInfo = new PayInterestBreakdownListDto();

							// 会社コード
							payInfo.setKaiCode(baseLoan.getKAI_CODE());

							// 会社名称
							payInfo.setKaiName(getKaiName());

							// 利息支払年月日
							payInfo.setDate(date);

							// 元本区分
							payInfo.setLmhCapitalKbn(baseLoan.getLMH_CAPITAL_KBN());

							// 利率区分
							payInfo.setLmhInterestRateKbn(baseLoan.getLMH_INTEREST_RATE_KBN());

							// 通貨コード
							payInfo.setLMH_CUR_CODE(baseLoan.getLMH_CUR_CODE());
							
							// 通貨レート
							payInfo.setLMH_CUR_RATE(baseLoan.getLMH_CUR_RATE());
							
							// 取引先コード、取引先名称
							if (!Util.isNullOrEmpty(baseLoan.getLMH_TRI_OBJ())) {
								payInfo.setTriCode(baseLoan.getLMH_TRI_OBJ().getTRI_CODE());
								payInfo.setTriName(baseLoan.getLMH_TRI_OBJ().getTRI_NAME());
							}

							// 部門コード、部門名称
							if (!Util.isNullOrEmpty(baseLoan.getLMH_USE_OBJ())) {
								payInfo.setUseCode(baseLoan.getLMH_USE_OBJ().getUSE_CODE());
								payInfo.setUseName(baseLoan.getLMH_USE_OBJ().getUSE_NAME());
							}

							// 管理コード１
							if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_1())) {
								payInfo.setLmhKnrCode1(baseLoan.getLMH_KNR_OBJ_1().getKNR_CODE_1());
								payInfo.setLmhKnrName1(baseLoan.getLMH_KNR_OBJ_1().getKNR_NAME_1());
							}
							// 管理コード２
							if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_2())) {
								payInfo.setLmhKnrCode2(baseLoan.getLMH_KNR_OBJ_2().getKNR_CODE_2());
								payInfo.setLmhKnrName2(baseLoan.getLMH_KNR_OBJ_2().getKNR_NAME_2());
							}
							// 管理コード３
							if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_3())) {
								payInfo.setLmhKnrCode3(baseLoan.getLMH_KNR_OBJ_3().getKNR_CODE_3());
								payInfo.setLmhKnrName3(baseLoan.getLMH_KNR_OBJ_3().getKNR_NAME_3());
							}
							// 管理コード４
							if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_4())) {
								payInfo.setLmhKnrCode4(baseLoan.getLMH_KNR_OBJ_4().getKNR_CODE_4());
								payInfo.setLmhKnrName4(baseLoan.getLMH_KNR_OBJ_4().getKNR_NAME_4());
							}
							// 管理コード５
							if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_5())) {
								payInfo.setLmhKnrCode5(baseLoan.getLMH_KNR_OBJ_5().getKNR_CODE_5());
								payInfo.setLmhKnrName5(baseLoan.getLMH_KNR_OBJ_5().getKNR_NAME_5());
							}
							// 管理コード６
							if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_6())) {
								payInfo.setLmhKnrCode6(baseLoan.getLMH_KNR_OBJ_6().getKNR_CODE_6());
								payInfo.setLmhKnrName6(baseLoan.getLMH_KNR_OBJ_6().getKNR_NAME_6());
							}

							// 借入番号
							payInfo.setLmhKariNo(baseLoan.getLMH_KARI_NO());

							// 残高金額
							payInfo.setLmdZanKin(zanKin);

							// 利息金額
							payInfo.setInterest(interestKin);

							// 利率
							payInfo.setLmdRate(lstLoan.get(j - 1).getLMD_RATE());

							// 開始日
							payInfo.setLmdStrDate(lstLoan.get(j - 1).getLMD_STR_DATE());

							// 終了日
							payInfo.setLmdEndDate(lstLoan.get(j - 1).getLMD_END_DATE());

							// 日数（Ｎ日間）
							payInfo.setLmdDays(lstLoan.get(j - 1).getLMD_DAYS());

							// 利息支払年月日に入る場合のみリストに入れる
							if (payInfo.getLmdStrDate().compareTo(date) <= 0
									&& payInfo.getLmdEndDate().compareTo(date) > 0) {
								// A row is kept only when its start date is on or before the
								// payment date and its end date is after it. A period ending
								// exactly on that date is excluded.
								payInfoList.add(payInfo);
							}
							// 次の行に入る
							isBlank = false;
						}

						// 前回の検索条件を記憶する
						kaiCode = Util.avoidNull(lstLoan.get(j).getKAI_CODE());
						// Starts a new run keyed on the current row, with its balance and a fresh
						// interest total.
						loanNo = Util.avoidNull(lstLoan.get(j).getLMD_KARI_NO());
						strDate = lstLoan.get(j).getLMD_STR_DATE();
						endDate = lstLoan.get(j).getLMD_END_DATE();
						days = lstLoan.get(j).getLMD_DAYS();
						zanKin = lstLoan.get(j).getLMD_ZAN_KIN();
						interestKin = BigDecimal.ZERO;

						// 利息金額あり
						if (lstLoan.get(j).getLMD_INTEREST_KIN() != null) {
							// The current row's own interest becomes the opening total of the new
							// run. A null amount leaves the total at zero and the run not yet
							// printable.
							isBlank = true;
							interestKin = lstLoan.get(j).getLMD_INTEREST_KIN();
						}

					} else if (lstLoan.get(j).getLMD_INTEREST_KIN() != null) {
						// 利息金額あり
						isBlank = true;
						// Rows in the same run add their non-null interest to the total. On j=0
						// this adds the first row's amount to zero.
						interestKin = interestKin.add(lstLoan.get(j).getLMD_INTEREST_KIN());
					}

					// 最終行
					if (j == lstLoan.size() - 1 && isBlank) {
						// Flushes the final run after the last detail row, because no later break
						// will emit it. This block fills the same fields as the break-time block,
						// but takes the rate, dates and days from the current row, which is the
						// run's last row.
						PayInterestBreakdownListDto payInfo = new PayInterestBreakdownListDto();

						// 会社コード
						payInfo.setKaiCode(baseLoan.getKAI_CODE());

						// 会社名称
						payInfo.setKaiName(getKaiName());

						// 利息支払年月日
						payInfo.setDate(date);

						// 元本区分
						payInfo.setLmhCapitalKbn(baseLoan.getLMH_CAPITAL_KBN());

						// 利率区分
						payInfo.setLmhInterestRateKbn(baseLoan.getLMH_INTEREST_RATE_KBN());

						// 通貨コード
						payInfo.setLMH_CUR_CODE(baseLoan.getLMH_CUR_CODE());
						
						// 通貨レート
						payInfo.setLMH_CUR_RATE(baseLoan.getLMH_CUR_RATE());
						
						// 取引先コード、取引先名称
						if (!Util.isNullOrEmpty(baseLoan.getLMH_TRI_OBJ())) {
							payInfo.setTriCode(baseLoan.getLMH_TRI_OBJ().getTRI_CODE());
							payInfo.setTriName(baseLoan.getLMH_TRI_OBJ().getTRI_NAME());
						}

						// 部門コード、部門名称
						if (!Util.isNullOrEmpty(baseLoan.getLMH_USE_OBJ())) {
							payInfo.setUseCode(baseLoan.getLMH_USE_OBJ().getUSE_CODE());
							payInfo.setUseName(baseLoan.getLMH_USE_OBJ().getUSE_NAME());
						}

						// 管理コード１
						if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_1())) {
							payInfo.setLmhKnrCode1(baseLoan.getLMH_KNR_OBJ_1().getKNR_CODE_1());
							payInfo.setLmhKnrName1(baseLoan.getLMH_KNR_OBJ_1().getKNR_NAME_1());
						}
						// 管理コード２
						if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_2())) {
							payInfo.setLmhKnrCode2(baseLoan.getLMH_KNR_OBJ_2().getKNR_CODE_2());
							payInfo.setLmhKnrName2(baseLoan.getLMH_KNR_OBJ_2().getKNR_NAME_2());
						}
						// 管理コード３
						if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_3())) {
							payInfo.setLmhKnrCode3(baseLoan.getLMH_KNR_OBJ_3().getKNR_CODE_3());
							payInfo.setLmhKnrName3(baseLoan.getLMH_KNR_OBJ_3().getKNR_NAME_3());
						}
						// 管理コード４
						if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_4())) {
							payInfo.setLmhKnrCode4(baseLoan.getLMH_KNR_OBJ_4().getKNR_CODE_4());
							payInfo.setLmhKnrName4(baseLoan.getLMH_KNR_OBJ_4().getKNR_NAME_4());
						}
						// 管理コード５
						if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_5())) {
							payInfo.setLmhKnrCode5(baseLoan.getLMH_KNR_OBJ_5().getKNR_CODE_5());
							payInfo.setLmhKnrName5(baseLoan.getLMH_KNR_OBJ_5().getKNR_NAME_5());
						}
						// 管理コード６
						if (!Util.isNullOrEmpty(baseLoan.getLMH_KNR_OBJ_6())) {
							payInfo.setLmhKnrCode6(baseLoan.getLMH_KNR_OBJ_6().getKNR_CODE_6());
							payInfo.setLmhKnrName6(baseLoan.getLMH_KNR_OBJ_6().getKNR_NAME_6());
						}

						// 借入番号
						payInfo.setLmhKariNo(baseLoan.getLMH_KARI_NO());

						// 残高金額
						payInfo.setLmdZanKin(zanKin);

						// 利息金額
						payInfo.setInterest(interestKin);

						// 利率
						payInfo.setLmdRate(lstLoan.get(j).getLMD_RATE());

						// 開始日
						payInfo.setLmdStrDate(lstLoan.get(j).getLMD_STR_DATE());

						// 終了日
						payInfo.setLmdEndDate(lstLoan.get(j).getLMD_END_DATE());

						// 日数（Ｎ日間）
						payInfo.setLmdDays(lstLoan.get(j).getLMD_DAYS());

						// 利息支払年月日に入る場合のみリストに入れる
						if (payInfo.getLmdStrDate().compareTo(date) <= 0
								&& payInfo.getLmdEndDate().compareTo(date) > 0) {
							// Uses the same half-open date test as the break-time emit.
							payInfoList.add(payInfo);
						}
					}
				}
			}
		}
		// The result may be empty but is never null.
		return payInfoList;
	}

	/**
	 * @param payInfo
	 *            報告書の行リスト
	 * @return 借入金利息支払内訳表
	 */
	public List<PayInterestBreakdownListDto> getReList(List<PayInterestBreakdownListDto> payInfo) {
		// Four buckets, one per combination of interest-rate class (0 or 1) and principal class
		// (credit or not), hold rows before they are concatenated.
		List<PayInterestBreakdownListDto> lstPayInfo1 = new ArrayList<PayInterestBreakdownListDto>();
		List<PayInterestBreakdownListDto> lstPayInfo2 = new ArrayList<PayInterestBreakdownListDto>();
		List<PayInterestBreakdownListDto> lstPayInfo3 = new ArrayList<PayInterestBreakdownListDto>();
		List<PayInterestBreakdownListDto> lstPayInfo4 = new ArrayList<PayInterestBreakdownListDto>();
		List<PayInterestBreakdownListDto> lstPayInfo = new ArrayList<PayInterestBreakdownListDto>();

		if (payInfo.size() != 0) {
			for (int i = 0; i < payInfo.size(); i++) {
				PayInterestBreakdownListDto lstRow = payInfo.get(i);
				// Rows with any other interest-rate class fall through both branches and are not
				// copied to the result.
				if (lstRow.getLmhInterestRateKbn() == 0) {
					if (lstRow.getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
						lstPayInfo1.add(lstRow);
					} else {
						lstPayInfo2.add(lstRow);
					}
				} else if (lstRow.getLmhInterestRateKbn() == 1) {
					// Class-1 rows split the same way as class-0 rows, with credit principal
					// first.
					if (lstRow.getLmhCapitalKbn() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
						lstPayInfo3.add(lstRow);
					} else {
						lstPayInfo4.add(lstRow);
					}
				}
			}
		}
		// The output order is class-0 credit, class-0 other, class-1 credit, class-1 other. Within
		// each bucket the input order is kept.
		if (lstPayInfo1.size() != 0) {
			for (int i = 0; i < lstPayInfo1.size(); i++) {
				lstPayInfo.add(lstPayInfo1.get(i));
			}
		}
		if (lstPayInfo2.size() != 0) {
			for (int i = 0; i < lstPayInfo2.size(); i++) {
				lstPayInfo.add(lstPayInfo2.get(i));
			}
		}
		if (lstPayInfo3.size() != 0) {
			for (int i = 0; i < lstPayInfo3.size(); i++) {
				lstPayInfo.add(lstPayInfo3.get(i));
			}
		}
		if (lstPayInfo4.size() != 0) {
			for (int i = 0; i < lstPayInfo4.size(); i++) {
				lstPayInfo.add(lstPayInfo4.get(i));
			}
			// Both return paths hand back the same combined list.
			return lstPayInfo;
		}
		return lstPayInfo;
	}

	/**
	 * @return date
	 */
	public Date getDate() {
		// Returns the payment date that was last set, or null if it was never set.
		return date;
	}

	/**
	 * @param date
	 *            設定する date
	 */
	public void setDate(Date date) {
		// getBreakdownList compares each row's period against this date and copies it into every
		// row, so it must be set before building.
		this.date = date;
	}

	/**
	 * @param cmpKbnArray
	 */
	public void setCmpKbnArray(boolean[] cmpKbnArray) {
		// Each true entry selects the name at the same index in cmpNameArray for the six-slot
		// header array.
		this.cmpKbnArray = cmpKbnArray;
	}

	/**
	 * @param cmpNameArray 設定する cmpNameArray
	 */
	public void setCmpNameArray(String[] cmpNameArray) {
		// Names are read by the same index as the flags in cmpKbnArray.
		this.cmpNameArray = cmpNameArray;
	}

	/**
	 * @param lang 設定する lang
	 */
	public void setLang(String lang) {
		// Passed unchanged to whichever layout class is built.
		this.lang = lang;
	}
}
