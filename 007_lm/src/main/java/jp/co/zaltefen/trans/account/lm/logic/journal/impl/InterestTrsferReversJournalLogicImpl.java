/*
 * For each sorted loan detail whose prorated interest is not zero, builds a pair of transfer
 * slips: one dated on the base date and a reversal dated one day later, each with two opposite
 * detail lines. journalConfig drives the loop and keeps running totals, slip numbers, rates and
 * virtual-account codes in instance fields; getSlip, creatSlipHeader, creatSlipDetail and
 * setPartnerValue read those fields, so they must run only after the fields for the current detail
 * are set. Every call overwrites what the previous call left there. When outPutFlg is true, the
 * slips are inserted through SlipManager and the collected pay-control records are handed to a
 * registration component.
 */
package jp.co.zaltefen.trans.account.lm.logic.journal.impl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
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
import jp.co.zaltefen.trans.account.lm.entity.LM_PAY_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanHdrDtl;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.logic.journal.InterestTrsferReversJournalLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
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
 * 管理ロジック（利息振替振戻仕訳生成ロジック
 */
public class InterestTrsferReversJournalLogicImpl extends JournalManufacturerLogicImpl implements
                                                 InterestTrsferReversJournalLogic{
	
	/** 明細行番号 */
	protected int rowNo = 1;
    /** 振替仕訳の伝票番号 */
    protected String trsferSlipNo = "";

    /** 振戻仕訳の伝票番号 */
    protected String reversSlipNo = "";

	/** 合計現金預入金額 */
	protected BigDecimal sumCashInAmount = BigDecimal.ZERO;
	
	/** 合計外現金預入金額 */
	protected BigDecimal sumCurAmount = BigDecimal.ZERO;

	/** 現在日付 */
	public Date currentDate = null;
	
	/** 自動仕訳仮想科目 コード 仮払金 */
	protected String sWK_AT_KMK_CODE = "";
	/** 自動仕訳仮想科目 補助科目 仮払金 */
	protected String sWK_AT_HKM_CODE = "";
	/** 自動仕訳仮想科目 内訳科目 仮払金 */
	protected String sWK_AT_UKM_CODE = "";

	/** 振替時通貨レート */
	protected double trsferCurRate;
	
	/** 振戻時通貨レート */
	protected double reversCurRate;
	
	/** 自社マスター */
	protected CMP_MST baseCompany;

    /** 基軸通貨マスター */
    protected CUR_MST baseCurrency;
    
	/**
	 * 仕訳生成
	 */
	public List<Slip> journalConfig(List<LoanInfo> loanInfo, Date baseDate, boolean outPutFlg)throws TException {		
		// The list is returned on every path, including after a ParseException, in which case it
		// holds whatever was built up to that point.
		List<Slip> listSlip = new ArrayList<Slip>();
		try {
			// currentDate is stamped on headers and pay-control records. baseCompany and
			// baseCurrency must be loaded here, before any getCurAmount call uses them.
			currentDate = Util.getCurrentDate();
			baseCompany = getCompanyControl(getKaiCode());
			baseCurrency = getCurrency(getKaiCode(), getBaseCurrencyCode());
			List<LM_PAY_CTL> listPayCtl = new ArrayList<LM_PAY_CTL>();
			//ソート
			List<LoanHdrDtl> newLoanInfo = super.orderLoanInfoList(loanInfo);
	
			//支払いコントローラー構築項目
			String compCode = "";
			// Break keys that decide whether a detail continues the current group or starts a new
			// one with reset totals.
			String kariNo = "";
			Date bnkDate = null;
			int capitalKbn = 0;
			LoanHdrDtl oldLoanInfo = new LoanHdrDtl();

			//ソートフラグ
			boolean isFirst = true;
			
			//振戻日の構築
			Date reversDate = DateUtil.getFirstDate(DateUtil.addMonth(baseDate, 1));
			//伝票日付フォマット
			String strSlipDate = DateUtil.toYMDString(baseDate);
			//振戻日フォマット
			String strReversSlipDate = DateUtil.toYMDString(reversDate);
			
			//合計現金預入金額
			sumCashInAmount = BigDecimal.ZERO;
			//合計換算金額
			sumCurAmount = BigDecimal.ZERO;

			//ソート済借入情報により、仕訳を生成する。
			for(LoanHdrDtl loanHdrDtl : newLoanInfo){
				//ブレイク項目初期値セット
				if(isFirst){
					// The keys are seeded from the first detail, so the first detail always takes
					// the same-group branch and adds to zero totals. Seeding happens before the
					// zero-interest skip.
					compCode = loanHdrDtl.getPaticulars().getKAI_CODE();
					kariNo = loanHdrDtl.getPaticulars().getLMD_KARI_NO();
					// The date is passed through the same string form as strBnkDate, so the break
					// comparison sees both sides normalised the same way.
					bnkDate = DateUtil.toYMDate(DateUtil.toYMString(loanHdrDtl.getPaticulars().getLMD_BNK_DATE()));
					capitalKbn = loanHdrDtl.getPaticulars().getLMD_CAPITAL_KBN();
					oldLoanInfo = loanHdrDtl;
					isFirst = false;
				}
				//基本情報
				LM_LOAN_HDR loanHdrDto = loanHdrDtl.getBaseLoan();
				LM_LOAN_DTL loanDtlDto = loanHdrDtl.getPaticulars();
				
				String kAI_CODE = Util.avoidNull(loanDtlDto.getKAI_CODE());
				String lMD_KARI_NO = Util.avoidNull(loanDtlDto.getLMD_KARI_NO());
				String strBnkDate = DateUtil.toYMString(loanDtlDto.getLMD_BNK_DATE());
				// lMD_BNK_DATE is the normalised form compared against bnkDate; strBnkDate is what
				// goes into the pay-control record.
				Date lMD_BNK_DATE = DateUtil.toYMDate(strBnkDate);
				int lMD_CAPITAL_KBN = loanDtlDto.getLMD_CAPITAL_KBN();
				
				//振替時通貨レート
				trsferCurRate = getCurrencyRate(loanHdrDto.getLMH_CUR_CODE(), baseDate);
				//振戻時通貨レート
				reversCurRate = getCurrencyRate(loanHdrDto.getLMH_CUR_CODE(), reversDate);
	
				//利息金額
				BigDecimal interestKin = BigDecimal.ZERO;
				//明細の利息金額
				BigDecimal kin = loanDtlDto.getLMD_INTEREST_KIN();
				//借入期間のトータル日数
				BigDecimal endToStart = new BigDecimal(DateUtil.getDayCountFC(loanDtlDto.getLMD_STR_DATE(), loanDtlDto.getLMD_END_DATE()));
				//振替日／満了日間の日数
				BigDecimal endToFurikae = new BigDecimal(DateUtil.getDayCount(baseDate, loanDtlDto.getLMD_END_DATE()));
				//借入開始日／振替日間の日数
				BigDecimal furikaeToStart = new BigDecimal(DateUtil.getDayCountFC(loanDtlDto.getLMD_STR_DATE(), baseDate));
	
				//前払利息の場合、利息金額 = 明細の利息金額／借入期間のトータル日数×満了日まで日数
				if(loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY){
					// The daily amount is rounded to 4 places before multiplying. Example: kin
					// 3000 over 30 days gives 100.0000, and 10 days to maturity gives 1000.0000.
					// If endToStart is zero, BigDecimal.divide throws ArithmeticException, which
					// the ParseException catch does not handle.
					interestKin = kin.divide(endToStart, 4,RoundingMode.HALF_UP).multiply(endToFurikae);
				}
				//未払利息の場合、利息金額 = 明細の利息金額／借入期間のトータル日数×借入開始日から振替日まで日数
				if(loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER){
					// Same daily amount, multiplied by elapsed days. Example: 100.0000 × 20 days
					// from the start gives 2000.0000. A rate kind that is neither EARLY nor LATTER
					// leaves interestKin at zero, and the detail is skipped below.
					interestKin = kin.divide(endToStart, 4,RoundingMode.HALF_UP).multiply(furikaeToStart);
				}
				//利息金額が0の場合、スキップ
				if(interestKin.compareTo(BigDecimal.ZERO) == 0){
					// Skipped details create no slips and no pay-control record, and leave the
					// break keys and totals untouched.
					continue;
				}

				// Slip numbers are fetched per detail only when output is requested. Otherwise the
				// fields keep the values they already held, empty on a new instance, and the
				// headers and pay-control records use those.
				if(outPutFlg)
				{
					//伝票番号取得
					trsferSlipNo = BizUtil.getSlipNo(super.getKaiCode(), super.getUsrID()
                            , loanHdrDto.getLMH_BMN_CODE(), "LM", strSlipDate, 1);
                    //伝票番号取得
                    reversSlipNo = BizUtil.getSlipNo(super.getKaiCode(), super.getUsrID()
                            , loanHdrDto.getLMH_BMN_CODE(), "LM", strReversSlipDate, 1);
				}
				
				// This must come after the slip-number fetch, because createLM_PAY_CTL copies the
				// current trsferSlipNo and reversSlipNo.
				if(lMD_CAPITAL_KBN == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL){
					listPayCtl.add(this.createLM_PAY_CTL(kAI_CODE, lMD_KARI_NO, strBnkDate));
				}

				// The currency master feeds getCurAmount's conversion to the base currency.
				CUR_MST currency = getCurrency(getKaiCode(), loanHdrDto.getLMH_CUR_CODE());
				//コントロールレコード追加判断 
				if(kAI_CODE.equals(compCode) &&
						lMD_KARI_NO.equals(kariNo) &&
						lMD_BNK_DATE.equals(bnkDate) &&
						(lMD_CAPITAL_KBN == capitalKbn ||
						(!(lMD_CAPITAL_KBN == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) ? !(capitalKbn == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) : false))){

					// Same group means equal company, loan number and bank date, and either an
					// equal capital kind or both kinds non-principal.
					compCode = kAI_CODE;
					kariNo = lMD_KARI_NO;
					bnkDate = lMD_BNK_DATE;
					capitalKbn = lMD_CAPITAL_KBN;
					//預入数量の算出
					if (lMD_CAPITAL_KBN == LM_LOAN_HDR.CAPITAL_KBN_DEBT || lMD_CAPITAL_KBN == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
						// DEBT and CREDIT details accumulate. Example: interests of 100 then 50 in
						// one group give totals of 100, then 150.
						sumCashInAmount = sumCashInAmount.add(interestKin);
						
						// Every conversion passes true, so both the transfer and reversal amounts
						// use trsferCurRate.
						sumCurAmount = sumCurAmount.add(this.getCurAmount(interestKin, currency, true));
					} else {
						// For other capital kinds, the foreign-currency total is replaced, while
						// sumCurAmount below still accumulates.
						sumCashInAmount = interestKin;
						
						sumCurAmount = sumCurAmount.add(this.getCurAmount(interestKin, currency, true));
					}
				}else{
					// A new group: the keys move to this detail and both totals restart from zero.
					compCode = kAI_CODE;
					kariNo = lMD_KARI_NO;
					bnkDate = lMD_BNK_DATE;
					capitalKbn = lMD_CAPITAL_KBN;
					sumCashInAmount = BigDecimal.ZERO;
					sumCurAmount = BigDecimal.ZERO;
					//現金預入金額の算出
					if (lMD_CAPITAL_KBN == LM_LOAN_HDR.CAPITAL_KBN_DEBT || lMD_CAPITAL_KBN == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
						sumCashInAmount = sumCashInAmount.add(interestKin);
						
						// sumCashInAmount equals interestKin here, so this converts the same
						// amount as the principal branch below.
						sumCurAmount = sumCurAmount.add(this.getCurAmount(sumCashInAmount, currency, true));
					} else {
						sumCashInAmount = interestKin;
						
						sumCurAmount = sumCurAmount.add(this.getCurAmount(interestKin, currency, true));
					}
				}
				
				// Each detail emits its own slip pair carrying the running group totals, so later
				// pairs in a group repeat the earlier interest. Example: 100 then 50 gives pairs
				// of 100 and 150.
				oldLoanInfo = loanHdrDtl;

				//振替仕訳の生成
				listSlip.add(getSlip(oldLoanInfo, baseDate, true));
				//振戻仕訳の生成
				listSlip.add(getSlip(oldLoanInfo, baseDate, false));
			}
	
			// The adjusted list replaces the original and is what gets inserted and returned.
			listSlip = super.itemInputAdjustment(listSlip);
			
			if(outPutFlg)
			{
				//仕訳登録
				for (Slip slip : listSlip) {
					// A fresh SlipManager is configured with company, program and user before each
					// insert.
					SlipManager slipManager = new SlipManager();
					slipManager.setCompanyCode(getKaiCode());
					slipManager.setProgramID(getPrgID());
					slipManager.setUserCode(getUsrID());
					slipManager.insert(slip);
				}
				//決済仕訳生成
				if(listPayCtl.size() > 0){
					// Pay-control records are registered only after every slip has been inserted,
					// and only if at least one principal detail produced interest.
					S2Container container = SingletonS2ContainerFactory.getContainer();
				    JournalRecordRegisterLogic logic = (JournalRecordRegisterLogic)container.getComponent("lm-JournalRecordRegisterLogic");
				    logic.settlementAccrualJournalRegister(listPayCtl);
				}
				return listSlip;
			}else{
				return listSlip;
			}
		} catch (ParseException e) {
			// ParseException can come from the DateUtil conversions. After it is handled, the
			// method falls through to the final return.
			ServerErrorHandler.handledException(e);
		}
		return listSlip;
	}

	protected BigDecimal getCurAmount(BigDecimal interKin, CUR_MST currency, boolean isTransfer) {
		// The flag picks the rate captured for the current detail in journalConfig. The
		// base-currency masters must already be loaded.
		double rate = isTransfer?trsferCurRate : reversCurRate;
		return BizUtil.convertToBaseCurrency(interKin, rate, baseCurrency, currency, baseCompany);
	}

	/**
	 * 支払コントロールレコードの構築
	 * 
	 * @param compCode 会社コード
	 * @param kariNo 借入番号
	 * @param strBnkDate 預入年月
	 * @return 支払コントロールレコード
	 */
	protected LM_PAY_CTL createLM_PAY_CTL(String compCode,
			String kariNo,
			String strBnkDate) {
		// Records the slip numbers current at call time, so the caller must fetch them first.
		// UPD_DATE is left null for a new record.
		LM_PAY_CTL lmPayCtlDto = new LM_PAY_CTL();
		lmPayCtlDto.setKAI_CODE(compCode);
		lmPayCtlDto.setPAY_KARI_NO(kariNo);
		lmPayCtlDto.setPAY_YEARS(strBnkDate);
		lmPayCtlDto.setPAY_TRANSFER_DEN_NO(trsferSlipNo);
		lmPayCtlDto.setPAY_CANCEL_DEN_NO(reversSlipNo);
		lmPayCtlDto.setINP_DATE(currentDate);
		lmPayCtlDto.setUPD_DATE(null);
		lmPayCtlDto.setUSR_ID(super.getUsrID());
		lmPayCtlDto.setPRG_ID(super.getPrgID());
		return lmPayCtlDto;
	}
	
	/**
	 * 生成内容の構築
	 * 
	 * @param loanInfo 借入情報
	 * @param slipDate 伝票日付(振替日)
	 * @param isTransfer 振替仕訳か　(true：振替仕訳、　false：振戻仕訳）
	 * @return 一つの伝票
	 * @throws TException 
	 */
	protected Slip getSlip(LoanHdrDtl loanInfo,
			Date slipDate,
			Boolean isTransfer) throws TException{
		
		//伝票明細行をリセット	
		rowNo = 1;
		//一伝票構築
		SlipManager slipManager = new SlipManager();
		slipManager.setCompanyCode(getKaiCode());
		slipManager.setProgramID(getPrgID());
		slipManager.setUserCode(getUsrID());
		Slip slip = slipManager.createSlipGL(SlipType.TRANSFER);
		//振替の仕訳を作成
		if(isTransfer){
			//伝票ヘッダー構築
			creatSlipHeader(slip, loanInfo, slipDate, true);
			
			//伝票明細行（振替） (貸方) //未払利息の場合、現金預入金額-or+
			slip.addDetail(creatSlipDetail(slip, 1, loanInfo, slipDate, true));
				
			//伝票明細行（前払経費or未収収益） （借方）//未払利息の場合、現金預入金額+or-
			slip.addDetail(creatSlipDetail(slip, 2, loanInfo, slipDate, true));
				
		}else{
			//伝票ヘッダー構築
			creatSlipHeader(slip, loanInfo, slipDate, false);

			//伝票明細行（振替） (借方) //未払利息の場合、現金預入金額+or-
			slip.addDetail(creatSlipDetail(slip, 1, loanInfo, slipDate, false));

			//伝票明細行（前払経費or未収収益） （貸方）//未払利息の場合、現金預入金額-or+
			slip.addDetail(creatSlipDetail(slip, 2, loanInfo, slipDate, false));
		}
		// Both calls from journalConfig pass baseDate; the reversal date shift happens in the
		// header and detail builders.
		return slip;
	}
	
	
	/**
	 * 伝票ヘッダー構築
	 * 
	 * @param slip 一つの伝票
	 * @param loanInfo 借方情報
	 * @param slipDate 伝票日付
	 * @param isTransfer 振替仕訳か　(true：振替仕訳、　false：振戻仕訳）
	 * @return slip 一つの伝票
	 * @throws TException 
	 */
	 protected SlipHeader creatSlipHeader(Slip slip,LoanHdrDtl loanInfo,Date slipDate,Boolean isTransfer) throws TException{
		 
	 	// Fills the header created by createSlipGL in place; the same object is returned.
	 	SlipHeader header = slip.getHeader();
		
		//基本情報
		LM_LOAN_HDR loanHdrDto = loanInfo.getBaseLoan();
		
		// Company and department come from the loan header, while the employee comes from the
		// logged-in user.
		header.setKAI_CODE(loanHdrDto.getKAI_CODE());
		//証憑社員コード
		header.setSYO_EMP_CODE(super.getEmpCode());
		//証憑日付
		header.setSYO_DATE(currentDate);
		//伝票番号
		if(isTransfer){
			//振替仕訳の場合
			header.setDEN_DATE(slipDate);
			// Slip kind codes depend only on whether the loan header's capital kind is principal.
			header.setDEN_NO(trsferSlipNo);
			if(loanHdrDto.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL){
				//返済の場合
				setDenSyuData(header, "90D");
			}else{
				//それ以外の場合
				setDenSyuData(header, "91D");
			}	
		}else{
			//振戻仕訳の場合
			header.setDEN_DATE(DateUtil.addDay(slipDate, 1));
			// The reversal is dated slipDate plus one day and uses reversSlipNo, which was fetched
			// with the first day of the following month.
			header.setDEN_NO(reversSlipNo);
			if(loanHdrDto.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL){
				//返済の場合
				setDenSyuData(header, "90E");
			}else{
				//それ以外の場合
				setDenSyuData(header, "91E");
			}
		}
		//請求書番号
		header.setSEI_NO(loanHdrDto.getLMH_KARI_NO());
		//科目コード
		header.setKMK_CODE(null);
		//補助科目コード
		header.setHKM_CODE(null);
		//内訳科目コード
		header.setUKM_CODE(null);
		//部門コード
		header.setDEP_CODE(loanHdrDto.getLMH_BMN_CODE());
		//取引先コード
		header.setTRI_CODE(loanHdrDto.getLMH_TRI_CODE());
		//社員コード
		header.setEMP_CODE(null);
		//金額
		header.setKIN(BigDecimal.ZERO);
		//入力部門
		header.setUKE_DEP_CODE(loanHdrDto.getLMH_BMN_CODE());
		//摘要コード
		header.setTEK_CODE(null);
		//摘要
		header.setTEK(loanHdrDto.getLMH_TEK());
		//依頼社員コード
		header.setIRAI_EMP_CODE(super.getEmpCode());
		//依頼部門コード
		header.setIRAI_DEP_CODE(iraiDepCode);
		//依頼日付
		header.setIRAI_DATE(currentDate);
		//ロック
		header.unlock();
		//入力日
		header.setINP_DATE(currentDate);
		//変更日
		header.setUPD_DATE(currentDate);
		//通貨コード
		header.setCUR_CODE(loanHdrDto.getLMH_CUR_CODE());
		//通貨レート
		header.setCUR_RATE(null);
		//入力金額（内貨）
		header.setIN_KIN(BigDecimal.ZERO);
		//システム区分
		header.setSYS_KBN("LM");
		//月跨り伝票フラグ
		header.setTUKE_KBN(0);
		//決済区分
		header.setKSN_KBN(settlementStage);
		
		// Header amount and rate stay zero and null; amounts live on the detail lines.
		return header;
	}
	
	/** 伝票明細行構築
	 * 
	 * @param slip 一つの伝票
	 * @param detailFlg 伝票明細行フラグ
	 * @param loanInfo 借方情報
	 * @param slipDate 伝票日付
	 * @param isTransfer 振替仕訳か　(true：振替仕訳、　false：振戻仕訳）
	 * @return 伝票明細行
	 */
	protected SlipDetail creatSlipDetail(Slip slip,int detailFlg,
			LoanHdrDtl loanInfo,Date slipDate,Boolean isTransfer){
		
		
		// The detail is created from the slip but only attached by getSlip's addDetail call.
		SlipDetail slipDetail = slip.createSlipDetail();
		// The entity gives access to SWK_* fields that SlipDetail does not set directly.
		SWK_DTL entityDtl = slipDetail.getEntity();
		//基本情報
		LM_LOAN_HDR loanHdrDto = loanInfo.getBaseLoan();
		//マスター情報
		LM_USE_MST lmUseMst = loanHdrDto.getLMH_USE_OBJ();

			//伝票明細行-1
			entityDtl.setSWK_GYO_NO(rowNo++);

		
		//1；（借方-貸方）科目情報設定
		switch (detailFlg) {
		case 1:
			//振替科目情報設定
			this.setPartnerValue(loanHdrDto, 2);
			//受入利息の場合、基本
			if(loanHdrDto.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT && loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY
					|| loanHdrDto.getLMH_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_CREDIT && loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER){
				if(isTransfer ){
					slipDetail.setDC_KBN(0);
				}else{
					slipDetail.setDC_KBN(1);
				}
			}
			//逆転
			else{
				if(isTransfer ){
					slipDetail.setDC_KBN(1);
				}else{
					slipDetail.setDC_KBN(0);
				}
			}
			//科目情報
			if(!Util.isNullOrEmpty(lmUseMst)){
				// A null or empty use master writes empty codes instead.
				if(loanHdrDto.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT){
					//受取利息コード
					slipDetail.setKMK_CODE(lmUseMst.getUSE_INTEREST_EARN_KMK_CODE());
					slipDetail.setHKM_CODE(lmUseMst.getUSE_INTEREST_EARN_HKM_CODE());
					slipDetail.setUKM_CODE(lmUseMst.getUSE_INTEREST_EARN_UKM_CODE());
				}else{
					//前払経費or未収収益
					slipDetail.setKMK_CODE(lmUseMst.getUSE_INTEREST_DUE_KMK_CODE());
					slipDetail.setHKM_CODE(lmUseMst.getUSE_INTEREST_DUE_HKM_CODE());
					slipDetail.setUKM_CODE(lmUseMst.getUSE_INTEREST_DUE_UKM_CODE());
				}
			}else{
				// Empty codes when the loan has no use master.
				slipDetail.setKMK_CODE("");
				slipDetail.setHKM_CODE("");
				slipDetail.setUKM_CODE("");
			}
			//金額セット
			//振替利息仮想科目
			slipDetail.setKIN(sumCurAmount);
			//内貨の場合
			if(loanHdrDto.getLMH_CUR_CODE().equals(super.getBaseCurrencyCode())){
				//入力金額（内貨）
				slipDetail.setIN_KIN(sumCurAmount);
			}else{
				//入力金額（内貨）
				slipDetail.setIN_KIN(sumCashInAmount);
			}
			// Both lines carry the same KIN and IN_KIN, so each slip's two sides are equal. IN_KIN
			// is the base amount for base-currency loans, otherwise the foreign total.
			break;

		case 2:
			//振戻科目情報設定
			this.setPartnerValue(loanHdrDto, 1);
			//支払利息の場合、基本
			if(loanHdrDto.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT && loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY
					|| loanHdrDto.getLMH_CAPITAL_KBN() != LM_LOAN_HDR.CAPITAL_KBN_CREDIT && loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER){
				if(isTransfer ){
					slipDetail.setDC_KBN(1);
				}else{
					slipDetail.setDC_KBN(0);
				}
			}else{
				if(isTransfer ){
					slipDetail.setDC_KBN(0);
				}else{
					slipDetail.setDC_KBN(1);
				}
			}
			//科目情報
			if(!Util.isNullOrEmpty(lmUseMst)){
				// These are two separate ifs, not else-if. A rate kind that is neither EARLY nor
				// LATTER sets no account code on this line.
				if(loanHdrDto.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT){
					if(loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY){
						//未払利息コード
						slipDetail.setKMK_CODE(lmUseMst.getUSE_DEFERRED_KMK_CODE());
						slipDetail.setHKM_CODE(lmUseMst.getUSE_DEFERRED_HKM_CODE());
						slipDetail.setUKM_CODE(lmUseMst.getUSE_DEFERRED_UKM_CODE());
					}if(loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER){
						//前受利息コード
						slipDetail.setKMK_CODE(lmUseMst.getUSE_RECEIVABLE_KMK_CODE());
						slipDetail.setHKM_CODE(lmUseMst.getUSE_RECEIVABLE_HKM_CODE());
						slipDetail.setUKM_CODE(lmUseMst.getUSE_RECEIVABLE_UKM_CODE());
					}
				}else{
					if(loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY){
						//前払利息コード
						slipDetail.setKMK_CODE(lmUseMst.getUSE_PREPAID_KMK_CODE());
						slipDetail.setHKM_CODE(lmUseMst.getUSE_PREPAID_HKM_CODE());
						slipDetail.setUKM_CODE(lmUseMst.getUSE_PREPAID_UKM_CODE());
					}if(loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER){
						//未払い利息コード
						slipDetail.setKMK_CODE(lmUseMst.getUSE_ACCRUED_KMK_CODE());
						slipDetail.setHKM_CODE(lmUseMst.getUSE_ACCRUED_HKM_CODE());
						slipDetail.setUKM_CODE(lmUseMst.getUSE_ACCRUED_UKM_CODE());
					}
				}
			}else{
				// Empty codes when the loan has no use master.
				slipDetail.setKMK_CODE("");
				slipDetail.setHKM_CODE("");
				slipDetail.setUKM_CODE("");
			}
			//金額セット
			//振戻利息仮想科目
			slipDetail.setKIN(sumCurAmount);
			//内貨の場合
			if(loanHdrDto.getLMH_CUR_CODE().equals(super.getBaseCurrencyCode())){
				//入力金額（内貨）
				slipDetail.setIN_KIN(sumCurAmount);
			}else{
				//入力金額（内貨）
				slipDetail.setIN_KIN(sumCashInAmount);
			}
			// Mirrors case 1's amounts exactly, keeping the slip balanced.
			break;
		}
		// This department is overwritten further down by the login department.
		slipDetail.setDEP_CODE(loanHdrDto.getLMH_BMN_CODE());
		// Tax and item fields are fixed for these generated lines.
		slipDetail.setZEI_KBN(2);	
		//VATコード;
		slipDetail.setZEI_CODE(null);
		//行摘要コード
		slipDetail.setGYO_TEK_CODE(null);
		//行摘要
		slipDetail.setGYO_TEK(loanHdrDto.getLMH_TEK());
		// Trading partner and management codes are copied unchanged from the loan header to every
		// line.
		slipDetail.setTRI_CODE(loanHdrDto.getLMH_TRI_CODE());
		slipDetail.setEMP_CODE(super.getEmpCode());
		slipDetail.setKNR_CODE_1(loanHdrDto.getLMH_KNR_CODE_1());	
		slipDetail.setKNR_CODE_2(loanHdrDto.getLMH_KNR_CODE_2());	
		slipDetail.setKNR_CODE_3(loanHdrDto.getLMH_KNR_CODE_3());	
		slipDetail.setKNR_CODE_4(loanHdrDto.getLMH_KNR_CODE_4());	
		slipDetail.setKNR_CODE_5(loanHdrDto.getLMH_KNR_CODE_5());	
		slipDetail.setKNR_CODE_6(loanHdrDto.getLMH_KNR_CODE_6());	
		//品目
		slipDetail.setHM_1(null);
		slipDetail.setHM_2(null);
		slipDetail.setHM_3(null);
		//自動仕訳区分
		slipDetail.setAUTO_KBN(0);
		//自動仕訳仮想科目 コード
		entityDtl.setSWK_AT_KMK_CODE(sWK_AT_KMK_CODE);
		//自動仕訳仮想科目 補助科目
		entityDtl.setSWK_AT_HKM_CODE(sWK_AT_HKM_CODE);
		//自動仕訳仮想科目 内訳科目
		entityDtl.setSWK_AT_UKM_CODE(sWK_AT_UKM_CODE);
		//自動仕訳仮想科目 部門
		entityDtl.setSWK_AT_DEP_CODE(loanHdrDto.getLMH_BMN_CODE());
		//会社コード（外部会社用）
		slipDetail.setK_KAI_CODE(super.getKaiCode());
		//通貨コード
		slipDetail.setCUR_CODE(loanHdrDto.getLMH_CUR_CODE());
		//通貨レート
		if(isTransfer){
			//内貨の場合
			if(loanHdrDto.getLMH_CUR_CODE().equals(super.getBaseCurrencyCode())){
				// For a base-currency loan the rate is 1 on both the transfer and the reversal.
				slipDetail.setCUR_RATE(new BigDecimal(1));
			}else{
				// new BigDecimal(double) keeps the double's exact binary value, so the stored rate
				// can have many more digits than the source rate.
				slipDetail.setCUR_RATE(new BigDecimal(trsferCurRate));
			}
			//換算日
			slipDetail.setHasDate(slipDate);
		
		}else{
			//内貨の場合
			if(loanHdrDto.getLMH_CUR_CODE().equals(super.getBaseCurrencyCode())){
				slipDetail.setCUR_RATE(new BigDecimal(1));
			}else{
				slipDetail.setCUR_RATE(new BigDecimal(reversCurRate));
			}
			// The reversal's conversion date matches its header date, one day after slipDate.
			slipDetail.setHasDate(DateUtil.addDay(slipDate, 1));
		}
		//入力税抜金額（外貨）
		slipDetail.setIN_ZEI_KIN(BigDecimal.ZERO);
		//消込伝票番号
		entityDtl.setSWK_KESI_DEN_NO(null);	
		//相殺伝票番号
		entityDtl.setSWK_SOUSAI_DEN_NO(null);	
		//ログイン部門を設定
		slipDetail.setDEP_CODE(super.getDepCode());
		//決算区分
		entityDtl.setSWK_KSN_KBN(this.settlementStage);
		// The fields set here come from loan data, instance fields and the inherited
		// settlementStage.
		return slipDetail;
	}


	/**
	 * 科目情報の設定<br>
	 * 
	 * @param loanHdrDto
	 *            借入ヘッダ
	 * @param detailFlg
	 *            借方貸借判断フラグ
	 */
	protected void setPartnerValue(LM_LOAN_HDR loanHdrDto, int detailFlg) {
		//マスター情報
		LM_USE_MST lmUseMst = loanHdrDto.getLMH_USE_OBJ();
		// A null or empty master leaves the three fields unchanged, so the codes from the previous
		// call carry over.
		if (!Util.isNullOrEmpty(lmUseMst)) {

			switch (detailFlg) {
			// Flag 1: CREDIT loans use the interest-earned codes, all others the prepaid codes.
			case 1:
				if (loanHdrDto.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
					//借方：受取利息
					sWK_AT_KMK_CODE = lmUseMst.getUSE_INTEREST_EARN_KMK_CODE();
					sWK_AT_HKM_CODE = lmUseMst.getUSE_INTEREST_EARN_HKM_CODE();
					sWK_AT_UKM_CODE = lmUseMst.getUSE_INTEREST_EARN_UKM_CODE();
				} else {
					//借方：仮払金
					sWK_AT_KMK_CODE = lmUseMst.getUSE_PREPAID_KMK_CODE();
					sWK_AT_HKM_CODE = lmUseMst.getUSE_PREPAID_HKM_CODE();
					sWK_AT_UKM_CODE = lmUseMst.getUSE_PREPAID_UKM_CODE();
				}

				break;
			// Flag 2 depends on both capital kind and rate kind. A rate kind that is neither EARLY
			// nor LATTER changes nothing.
			case 2:
				if (loanHdrDto.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
					if (loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
						//貸方：未払い利息
						sWK_AT_KMK_CODE = lmUseMst.getUSE_DEFERRED_KMK_CODE();
						sWK_AT_HKM_CODE = lmUseMst.getUSE_DEFERRED_HKM_CODE();
						sWK_AT_UKM_CODE = lmUseMst.getUSE_DEFERRED_UKM_CODE();
					}if(loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER){
						//貸方：前受利息コード
						sWK_AT_KMK_CODE = lmUseMst.getUSE_RECEIVABLE_KMK_CODE();
						sWK_AT_HKM_CODE = lmUseMst.getUSE_RECEIVABLE_HKM_CODE();
						sWK_AT_UKM_CODE = lmUseMst.getUSE_RECEIVABLE_UKM_CODE();
					}
				} else {
					if (loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
						//貸方：仮受金
						sWK_AT_KMK_CODE = lmUseMst.getUSE_PREPAID_KMK_CODE();
						sWK_AT_HKM_CODE = lmUseMst.getUSE_PREPAID_HKM_CODE();
						sWK_AT_UKM_CODE = lmUseMst.getUSE_PREPAID_UKM_CODE();
					}if(loanHdrDto.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER){
						//貸方：未払い利息
						sWK_AT_KMK_CODE = lmUseMst.getUSE_ACCRUED_KMK_CODE();
						sWK_AT_HKM_CODE = lmUseMst.getUSE_ACCRUED_HKM_CODE();
						sWK_AT_UKM_CODE = lmUseMst.getUSE_ACCRUED_UKM_CODE();
					}
				}
				// Any flag other than 1 or 2 leaves the fields untouched.
				break;
			}
		}
	}
	
	/**
	 * 通貨コードと日付を元に、通貨レートを取得する。
	 * 
	 * @param curCode 通貨コード
	 * @param date 日付
	 * @return 通貨レート
	 */
	protected double getCurrencyRate(String curCode, Date date){
		// curCode must be non-null because equals is called on it. The base currency returns 1.0
		// without a lookup.
		if(curCode.equals(super.getBaseCurrencyCode())){
			return 1.0;
		}
		// Other currencies are looked up for the given date under the current company.
		return BizUtil.getCurrencyRate(curCode, date, super.getKaiCode());
	}
}
