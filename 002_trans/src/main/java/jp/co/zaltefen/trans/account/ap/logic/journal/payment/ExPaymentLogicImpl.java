/*
 * Handles foreign-currency accounts-payable payments: it loads payment units, converts foreign
 * amounts into the base currency and books exchange gain or loss lines, then registers transfer
 * slips. It also runs acceptance, checks and builds FB transfer files, closes payments, and
 * gathers report data. In makeSlip, data moves through lockHaita, getPaymentUnit (rate and
 * currency), getAdjustData (conversion), getSlipUnit (grouping by payment slip number), slip
 * registration and unlockHaita. The instance shares state across these calls: curdao is set in
 * getPaymentUnit, baseCur and cmpMst are set in makeSlip before getAdjustData reads them, and
 * curMap caches currency rows. The report and FB methods pack their arguments into maps, mostly
 * with payment class "20", and delegate to components taken from the singleton S2 container.
 */
package jp.co.zaltefen.trans.account.ap.logic.journal.payment;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_ADJ_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_DEN_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HFR_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HMS_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HSH_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HSK_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HTG_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_ZANSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.AcceptDataDao;
import jp.co.zaltefen.trans.account.ap.dao.ExPaymentListDao;
import jp.co.zaltefen.trans.account.ap.dao.ExternalPaymentFBDataDao;
import jp.co.zaltefen.trans.account.ap.entity.AP_ADJ_DAT;
import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.entity.AP_DEN_DAT;
import jp.co.zaltefen.trans.account.ap.entity.AcceptData;
import jp.co.zaltefen.trans.account.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.account.ap.entity.ExPaymentList;
import jp.co.zaltefen.trans.account.ap.entity.ExternalPaymentFBData;
import jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClosePayment;
import jp.co.zaltefen.trans.account.ap.logic.payment.ExternalPaymentFBDataMakeLogic;
import jp.co.zaltefen.trans.account.ap.logic.payment.PaymentProcessLogic;
import jp.co.zaltefen.trans.account.ap.logic.report.data.PKG_AP0140;
import jp.co.zaltefen.trans.account.ap.report.form.AbroadRemittanceAdjustmentCheckListLogic;
import jp.co.zaltefen.trans.account.ap.report.form.AbroadRemittanceRequestLogic;
import jp.co.zaltefen.trans.account.ap.report.form.ExternalPaymentBankTransferRequestLogic;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentCheckListLogic;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentDetailSheetLogic;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentTotalTableLogic;
import jp.co.zaltefen.trans.account.common.util.SlipInputCommonFunc;
import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipDetail;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipManager;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipType;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_ZAN;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 支払データ入力処理（外貨）
 */
public class ExPaymentLogicImpl extends PaymentLogicImpl implements ExPaymentLogic {

	/** 外貨用支払データ取得DAO */
	protected ExPaymentListDao exPaymentListDao;

	/** 外貨振込データディスク作成用DAO */
	protected ExternalPaymentFBDataDao externalPaymentFBDataDao;

	/**
	 * Currency master cache filled by getCurMst and kept for the life of this instance. It is
	 * keyed by currency code only, so a later call with the same code returns the stored row
	 * without a query, whatever company code it passes.
	 */
	protected Map<String, CUR_MST> curMap = new HashMap<String, CUR_MST>();

	/** 通貨マスターDAO */
	protected CUR_MSTDao curdao;

	/**
	 * 引当Dao
	 */
	protected AP_ADJ_DATDao aP_ADJ_DATDao;

	/** 支払依頼用Dao */
	protected AcceptDataDao acceptDataDao;

	/** 支払仕訳データDao */
	protected AP_HSK_DATDao aP_HSK_DATDao;

	/** 支払消し込みデータDao */
	protected AP_HSH_DATDao aP_HSH_DATDao;

	/** 支払明細別消込データDao */
	protected AP_HMS_DATDao aP_HMS_DATDao;

	/** 支払明細データDao */
	protected AP_DEN_DATDao aP_DEN_DATDao;

	/** 支払手形データDao */
	protected AP_HFR_DATDao aP_HFR_DATDao;

	/** 支払手数料データDao */
	protected AP_HTG_DATDao aP_HTG_DATDao;

	/** 支払管理データDao */
	protected AP_CTLDao aP_CTLDao;

	/** 基軸通貨 */
	protected CUR_MST baseCur;

	/** 会社情報 */
	protected CMP_MST cmpMst;

	/** 為替差益の自動仕訳科目区分 */
	protected final static int EX_GAIN = 5;

	/** 為替差損の自動仕訳科目区分 */
	protected final static int EX_LOSS = 4;

	/**
	 * 支払仕訳処理起動時のプログラムID
	 */
	protected final String strPrgAp0131 = "AP0131";

	/**
	 * ＦＢデータ抽出プログラムID
	 */
	protected final String FB_PRG_CODE = "AP0152";

	/**
	 * 支払情報メンテナンスのプログラムID
	 */
	protected final String strPrgAp0171 = "AP0171";

	/**
	 * 支払依頼用Daoをセットします。
	 * @param acceptDataDao
	 */
	public void setAcceptDataDao(AcceptDataDao acceptDataDao) {
		this.acceptDataDao = acceptDataDao;
	}

	/**
	 * ＦＢデータディスク作成用Daoをセットします。
	 * @param externalPaymentFBDataDao
	 */
	public void setExternalPaymentFBDataDao(ExternalPaymentFBDataDao externalPaymentFBDataDao) {
		this.externalPaymentFBDataDao = externalPaymentFBDataDao;
	}

	/**
	 * 支払仕訳データDaoをセットします。
	 * @param aP_HSK_DATDao
	 */
	public void setAP_HSK_DATDao(AP_HSK_DATDao aP_HSK_DATDao) {
		this.aP_HSK_DATDao = aP_HSK_DATDao;
	}

	/**
	 * 支払消し込みデータDaoをセットします。
	 * @param aP_HSH_DATDao
	 */
	public void setAP_HSH_DATDao(AP_HSH_DATDao aP_HSH_DATDao) {
		this.aP_HSH_DATDao = aP_HSH_DATDao;
	}

	/**
	 * 支払明細別消込データDaoをセットします。
	 * @param aP_HMS_DATDao
	 */
	public void setAP_HMS_DATDao(AP_HMS_DATDao aP_HMS_DATDao) {
		this.aP_HMS_DATDao = aP_HMS_DATDao;
	}

	/**
	 * 支払明細データDaoをセットします。
	 * @param aP_DEN_DATDao
	 */
	public void setAP_DEN_DATDao(AP_DEN_DATDao aP_DEN_DATDao) {
		this.aP_DEN_DATDao = aP_DEN_DATDao;
	}

	/**
	 * 支払手形データDaoをセットします。
	 * @param aP_HFR_DATDao
	 */
	public void setAP_HFR_DATDao(AP_HFR_DATDao aP_HFR_DATDao) {
		this.aP_HFR_DATDao = aP_HFR_DATDao;
	}

	/**
	 * 支払手数料データDaoをセットします。
	 * @param aP_HTG_DATDao
	 */
	public void setAP_HTG_DATDao(AP_HTG_DATDao aP_HTG_DATDao) {
		this.aP_HTG_DATDao = aP_HTG_DATDao;
	}

	/**
	 * 支払管理データDaoをセットします。
	 * @param aP_CTLDao
	 */
	public void setAP_CTLDao(AP_CTLDao aP_CTLDao) {
		this.aP_CTLDao = aP_CTLDao;
	}

	/**
	 * コンストラクター
	 */
	public ExPaymentLogicImpl(AP_CTLDao aP_CTLDao) {
		// The DAO given here goes only to the parent constructor. This class's own aP_CTLDao field
		// is set by setAP_CTLDao, and exclusiveApCtl, unlockAcceptance and checkFBData read that
		// field.
		super(aP_CTLDao);
	}

	/**
	 * 特定支払単位の取得<br>
	 * 
	 */
	@Override
	public List<ExPaymentUnit> getPaymentUnit(PaymentParam param) {
		// A LinkedList that is returned empty when the DAO finds no payment rows.
		List<ExPaymentUnit> paymentUnitList = new LinkedList<ExPaymentUnit>();

		// curdao is looked up again on every call and kept in the field. makeSlip later passes
		// that field to getCurMst for the base currency, so this method must run first.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		curdao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);

		// 支払対象がない場合
		List<ExPaymentList> list = exPaymentListDao.getExPaySlipData(param);
		// Returns before any currency lookup, so callers must check for emptiness. makeSlip
		// unlocks and deleteAdjustData throws on an empty result.
		if (list.isEmpty()) {
			return paymentUnitList;
		}

		// Builds one unit per row, keeping the DAO's order. getSlipUnit groups consecutive units
		// by payment slip number, so that order matters.
		for (ExPaymentList paymentList : list) {
			ExPaymentUnit unit = new ExPaymentUnit();
			unit.setUnitData(paymentList);

			paymentUnitList.add(unit);
		}

		// A second pass sets the rate and currency only for the foreign-payment internal codes.
		// Units with any other code keep a null adjustCur.
		for (ExPaymentUnit payUnit : paymentUnitList) {
			// 外貨支払の内部コードの場合のみ、レートと通貨情報を設定する
			String naiCode = Util.avoidNull(payUnit.getHohData().getHOH_NAI_CODE());
			// The internal codes 12, 13, 18 and 19 select foreign-currency handling. The same
			// four-code test is repeated in getAdjustData and makeSlip, so a change here must be
			// made in all three places.
			if (naiCode.equals("12") || naiCode.equals("13") || naiCode.equals("18") || naiCode.equals("19")) {

				CUR_MST foreignCurrencyInfo;
				// When no exchange difference is stored yet (null or zero), a fresh rate is read
				// for the bank account currency at the slip date, and the currency row comes from
				// the bank account. For example, a null ADJ_EXC_KIN fetches a rate, while a stored
				// 1500 keeps the existing rate and uses the adjustment's actual currency code
				// instead.
				if (DecimalUtil.isNullOrZero(payUnit.getAdjustData().getADJ_EXC_KIN())) {
					BigDecimal rate = BizUtil.getCurrencyRateDecimal(payUnit.getCbkData().getCUR_CODE(), payUnit
						.getSlipData().getDEN_DEN_DATE(), payUnit.getCbkData().getKAI_CODE());
					payUnit.getAdjustData().setADJ_ACT_RATE(rate);

					foreignCurrencyInfo = getCurMst(payUnit.getCbkData().getKAI_CODE(), payUnit.getCbkData()
						.getCUR_CODE(), curdao);
				} else {
					foreignCurrencyInfo = getCurMst(payUnit.getAdjustData().getKAI_CODE(), payUnit.getAdjustData()
						.getADJ_ACT_CUR_CODE(), curdao);
				}

				// getAdjustData passes this currency row to the base-currency conversion.
				payUnit.setAdjustCur(foreignCurrencyInfo);
			}
		}

		return paymentUnitList;
	}

	/**
	 * AP0131の立ち上げ制御
	 * @param kaiCode 会社コード
	 * @param utkNo 受付NO
	 * @return エラーコード
	 */
	@Override
	public String exclusiveApCtl(String kaiCode, String utkNo) {

		// Runs three queries on the payment control table for the same company and acceptance
		// number, each with one more condition. The first query that comes back empty decides the
		// returned code.
		ApCtlParameter param = new ApCtlParameter();
		param.setKaiCode(kaiCode);
		param.setUtkNo(utkNo);

		List<AP_CTL> result = aP_CTLDao.getApCtlList(param);

		// 3:他の支払いの処理に用いている場合
		if (result.isEmpty()) {
			// No control row at all for this acceptance number gives "3". makeFbData turns this
			// into message I00085.
			return "3";
		}

		// 他で処理中な場合
		param = new ApCtlParameter();
		param.setKaiCode(kaiCode);
		param.setUtkNo(utkNo);
		// The second query adds an end-date condition. An empty result gives "4", which makeFbData
		// reports as I00053.
		param.setEndDate(2);
		result = aP_CTLDao.getApCtlList(param);

		// 4:終了していない場合
		if (result.isEmpty()) {
			return "4";
		}

		// 自動生成したのを確認
		param = new ApCtlParameter();
		param.setKaiCode(kaiCode);
		param.setUtkNo(utkNo);
		// The third query requires the AUT date to be null. No such row gives "5", which
		// makeFbData reports as I00086.
		param.setAutDateDiv(ApCtlParameter.VALUE_NULL);
		result = aP_CTLDao.getApCtlList(param);

		// 5:自動生成したものではない
		if (result.isEmpty()) {
			return "5";
		}
		// null means all three queries found rows, and the caller may proceed.
		return null;
	}

	/**
	 * 通貨（MODEL）をセットします。
	 * 
	 * @param kaiCode
	 * @param curCode
	 * @param curDao
	 * @return CUR_MST
	 */
	protected CUR_MST getCurMst(String kaiCode, String curCode, CUR_MSTDao curDao) {

		// A stored null also counts as a hit, because containsKey is true for a key mapped to
		// null. A missing currency is therefore queried only once.
		if (curMap.containsKey(curCode)) {
			return curMap.get(curCode);
		}

		// The company code is used only on the first lookup of each currency code.
		CUR_MST foreignCurrencyInfo = curDao.getCUR_MST(kaiCode, curCode);
		curMap.put(curCode, foreignCurrencyInfo);

		return foreignCurrencyInfo;
	}

	/**
	 * @param exPaymentListDao 外貨用支払データ取得DAO
	 */
	public void setExPaymentListDao(ExPaymentListDao exPaymentListDao) {
		this.exPaymentListDao = exPaymentListDao;
	}

	/**
	 * 引当の削除<br>
	 * 
	 */
	@Override
	public void deleteAdjustData(List<AP_ADJ_DAT> adjust) throws TException {
		System.out
			.println("(テスト)jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogicImpl");
		// The filter is built from the first adjustment only, so all entries are expected to share
		// its company and acceptance number. An empty list fails at get(0).
		PaymentParam param = new PaymentParam();
		param.setKaiCode(adjust.get(0).getKAI_CODE());
		param.setUkeNo(adjust.get(0).getADJ_UTK_NO());
		// The acceptance must still produce payment units under these date and ID-prefix filters.
		// Otherwise the automatic payment slips are taken to be created already.
		param.setFbDateDiv(PaymentParam.VALUE_NOT_NULL);
		param.setAutDateDiv(PaymentParam.VALUE_NULL);
		param.setGsFbDateDiv(PaymentParam.VALUE_NOT_NULL);
		param.setLikeSihaID("G");

		List<ExPaymentUnit> list = getPaymentUnit(param);

		// 対象の支払単位が取得できない場合、当エラーを返す。
		if (list.isEmpty() || list == null) {
			// Throws before any row is deleted, so the adjustments stay unchanged.
			throw new TException("支払自動伝票作成済みです。");
		}

		// Each adjustment is removed by company, payment slip number and bank account code.
		for (AP_ADJ_DAT ap_adj_dat : adjust) {
			aP_ADJ_DATDao.deleteSingle(ap_adj_dat.getKAI_CODE(), ap_adj_dat.getADJ_SIHA_DEN_NO(),
				ap_adj_dat.getADJ_CBK_CODE());
		}
	}

	/**
	 * 引当の登録<br>
	 * 
	 */
	@Override
	public void insertAdjustData(List<AP_ADJ_DAT> adjust) throws TException {
		// Deleting first lets a resave replace earlier rows. Because deleteAdjustData throws when
		// no unit qualifies, that check also blocks inserts.
		deleteAdjustData(adjust);
		for (AP_ADJ_DAT ap_adj_dat : adjust) {
			aP_ADJ_DATDao.insert(ap_adj_dat);
		}
	}

	/**
	 * @param dao aP_ADJ_DAT
	 */
	public void setAP_ADJ_DATDao(AP_ADJ_DATDao dao) {
		this.aP_ADJ_DATDao = dao;
	}

	/**
	 * 伝票作成<br>
	 * 
	 * @param param 支払関連の管理Param
	 * @throws TException 伝票作成エラー
	 */
	@Override
	public void makeSlip(PaymentParam param) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 排他制御
		lockHaita(param);

		// 支払単位を基に伝票作成
		List<ExPaymentUnit> unitList = getPaymentUnit(param);

		// 支払対象がない場合
		if (unitList.size() == 0) {
			// The lock taken above is released on the empty path as well, so a later run is not
			// blocked.
			unlockHaita(param);
			return;
		}

		// The first unit's payment class decides the slip type and data kind for every slip built
		// in this run.
		ExPaymentUnit tempRecord = unitList.get(0);

		// Each array holds the auto-journal account, sub-account, breakdown account and
		// department, in indexes 0 to 3. These fill the gain and loss masters below.
		String[] gainKMK = BizUtil.getAutoSwkItem(param.getKaiCode(), EX_GAIN);
		String[] lossKMK = BizUtil.getAutoSwkItem(param.getKaiCode(), EX_LOSS);

		// 為替利益の科目マスターの取り出し
		SWK_KMK_MST gainMST = new SWK_KMK_MST();
		gainMST.setKMK_CODE(gainKMK[0]);
		gainMST.setHKM_CODE(gainKMK[1]);
		gainMST.setUKM_CODE(gainKMK[2]);
		gainMST.setDEP_CODE(gainKMK[3]);

		// 為替損失の科目マスターの取り出し
		SWK_KMK_MST lossMST = new SWK_KMK_MST();
		lossMST.setKMK_CODE(lossKMK[0]);
		lossMST.setHKM_CODE(lossKMK[1]);
		lossMST.setUKM_CODE(lossKMK[2]);
		lossMST.setDEP_CODE(lossKMK[3]);

		// 伝票種別
		DEN_SYU_MSTDao denSyuDao = (DEN_SYU_MSTDao) container.getComponent(DEN_SYU_MSTDao.class);
		tempRecord.getSlipData().getDEN_SIHA_KBN();
		String denSyuCode = "";
		String dataKbn = "";
		// Payment class "00", "10" and "20" map to data kinds "25", "26" and "28", which are also
		// used to look up the slip type. Any other class leaves both as empty strings.
		if ("00".equals(tempRecord.getSlipData().getDEN_SIHA_KBN())) {
			denSyuCode = denSyuDao.getDataKbnDenSyu(param.getKaiCode(), "AP", "25");
			dataKbn = "25";
		} else if ("10".equals(tempRecord.getSlipData().getDEN_SIHA_KBN())) {
			denSyuCode = denSyuDao.getDataKbnDenSyu(param.getKaiCode(), "AP", "26");
			dataKbn = "26";
		} else if ("20".equals(tempRecord.getSlipData().getDEN_SIHA_KBN())) {
			denSyuCode = denSyuDao.getDataKbnDenSyu(param.getKaiCode(), "AP", "28");
			dataKbn = "28";
		}

		// 基軸通貨を取得
		baseCur = getCurMst(param.getKaiCode(), param.getBaseCurCode(), curdao);

		// cmpMst and baseCur must be set before getAdjustData runs, because the conversion reads
		// both fields.
		CMP_MSTDao cmpDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		cmpMst = cmpDao.getCMP_MST_ByKaicode(param.getKaiCode());

		// Used inside the loop to update the foreign-currency payable balance for each credit row.
		AP_ZANSearchDao apZanDao = (AP_ZANSearchDao) container.getComponent(AP_ZANSearchDao.class);

		// 為替差損益の計算
		List<ExPaymentUnit> adjustedUnitList = getAdjustData(unitList);

		// 登録単位リスト作成
		List<ExPaySlipData> dataList = getSlipUnit(adjustedUnitList);

		// 支払伝票番号ごとに伝票を作成
		for (ExPaySlipData data : dataList) {
			// 伝票マネージャー
			SlipManager slipManager = new SlipManager();
			// A fresh manager and slip are made for each group of units sharing one payment slip
			// number.
			slipManager.setCompanyCode(param.getKaiCode());
			slipManager.setProgramID(param.getPrgCode());
			slipManager.setUserCode(param.getUsrCode());

			// 伝票
			Slip slip = slipManager.createSlipGL(SlipType.TRANSFER);

			// The first unit in the group supplies the department and date used to draw the new
			// "FS" slip number, and the slip date.
			List<ExPaymentUnit> payList = data.getUnitList();
			ExPaymentUnit tempUnit = payList.get(0);

			// 伝票番号
			String denNo = BizUtil.getSlipNo(param.getKaiCode(), param.getUsrCode(), tempUnit.getSlipData()
				.getDEN_DEP_CODE(), "FS", DateUtil.toYMDString(tempUnit.getSlipData()
				.getDEN_DEN_DATE()), 1);

			// ヘッダーデータ設定
			slip.getHeader().setDEN_NO(denNo);
			// The header is filled with fixed values here. Credit rows below then overwrite its
			// account, amount and currency fields.
			slip.getHeader().setDEN_DATE(tempUnit.getSlipData().getDEN_DEN_DATE());
			slip.getHeader().setDEN_SYU(denSyuCode);
			slip.getHeader().setDATA_KBN(dataKbn);
			slip.getHeader().setUPD_KBN(3);
			slip.getHeader().setKSN_KBN(0);
			slip.getHeader().setSYO_EMP_CODE(null);
			slip.getHeader().setSYO_DATE(null);
			slip.getHeader().setIRAI_EMP_CODE(param.getEmpCode());
			slip.getHeader().setIRAI_DEP_CODE(param.getDeptCode());
			slip.getHeader().setIRAI_DATE(Util.getCurrentDate());
			slip.getHeader().unlock();
			slip.getHeader().setINP_DATE(Util.getCurrentDate());
			slip.getHeader().setTUKE_KBN(0);
			slip.getHeader().setTEK_CODE(null);
			slip.getHeader().setUPD_DATE(null);
			slip.getHeader().setSYS_KBN("AP");
			slip.getHeader().setUPD_CNT(0);

			// AP0421 で調整した支払の行と、その調整
			Map<SlipDetail, AP_ADJ_DAT> adjustedRows = new LinkedHashMap<SlipDetail, AP_ADJ_DAT>();

			// 支払コードを設定する為に
			String sihaCode = "";
			// sihaCode ends up as the last non-empty payee code in the group. It is computed
			// before the detail loop so that every balance update uses the same code.
			for (ExPaymentUnit unit : payList) {

				AP_DEN_DAT siha = unit.getSlipData();

				if (!Util.isNullOrEmpty(siha.getDEN_SIHA_CODE())) {
					sihaCode = siha.getDEN_SIHA_CODE();
				}
			}

			// 明細データ分Loop
			for (ExPaymentUnit unit : payList) {

				// Each unit becomes one detail row. Foreign units with an exchange difference add
				// a second gain or loss row.
				AP_DEN_DAT siha = unit.getSlipData();

				// 貸方明細の場合
				if (siha.getDEN_DC_KBN().intValue() == 1) {

					// ヘッダーに貸方科目を設定
					slip.getHeader().setCUR_CODE(siha.getDEN_CUR_CODE());
					// For a credit row, the header takes that row's account, payee and amounts. If
					// a group holds several credit rows, the last one wins.
					slip.getHeader().setSEI_NO(siha.getDEN_UTK_NO());
					slip.getHeader().setKMK_CODE(siha.getDEN_KMK_CODE());
					slip.getHeader().setHKM_CODE(siha.getDEN_HKM_CODE());
					slip.getHeader().setUKM_CODE(siha.getDEN_UKM_CODE());
					slip.getHeader().setTRI_CODE(siha.getDEN_SIHA_CODE());
					slip.getHeader().setIN_KIN(siha.getDEN_IN_KIN());
					slip.getHeader().setKIN(siha.getDEN_KIN());
					slip.getHeader().setCUR_RATE(null);
					slip.getHeader().setUPD_DATE(null);
					slip.getHeader().setUKE_DEP_CODE(siha.getDEN_UKE_DEP_CODE());
					slip.getHeader().setTEK(siha.getDEN_TEK());

					// 外貨用の支払残高の登録
					apZanDao.updateExArZan(denNo, param.getPrgCode(), param.getUsrCode(), param.getKaiCode(),
						sihaCode, siha.getDEN_TJK_CODE(), siha.getDEN_CUR_CODE(), param.getUkeNo());
				}

				// 詳細データ作成
				SlipDetail slipDetail = slip.createSlipDetail();
				// The detail first copies the payment slip row as it is. The block below replaces
				// the amounts when a conversion was recorded.
				slipDetail.getEntity().setSWK_SEI_NO(null);
				slipDetail.setDC_KBN(siha.getDEN_DC_KBN());
				slipDetail.setKMK_CODE(siha.getDEN_KMK_CODE());
				slipDetail.setHKM_CODE(siha.getDEN_HKM_CODE());
				slipDetail.setUKM_CODE(siha.getDEN_UKM_CODE());
				slipDetail.setDEP_CODE(siha.getDEN_DEP_CODE());
				slipDetail.setZEI_KBN(siha.getDEN_ZEI_KBN());
				slipDetail.setKIN(siha.getDEN_KIN());
				slipDetail.setZEI_KIN(siha.getDEN_ZEI_KIN());
				slipDetail.setZEI_CODE(siha.getDEN_ZEI_CODE());
				slipDetail.setZEI_RATE(siha.getDEN_ZEI_RATE());
				slipDetail.setGYO_TEK_CODE(null);
				slipDetail.setGYO_TEK(siha.getDEN_TEK());
				slipDetail.setTRI_CODE(siha.getDEN_SIHA_CODE());
				slipDetail.setEMP_CODE(null);
				slipDetail.setKNR_CODE_1(null);
				slipDetail.setKNR_CODE_2(null);
				slipDetail.setKNR_CODE_3(null);
				slipDetail.setKNR_CODE_4(null);
				slipDetail.setKNR_CODE_5(null);
				slipDetail.setKNR_CODE_6(null);
				slipDetail.setHM_1(null);
				slipDetail.setHM_2(null);
				slipDetail.setHM_3(null);
				slipDetail.getEntity().setUPD_DATE(null);
				// Marks the row as automatically generated.
				slipDetail.setAUTO_KBN(1);
				slipDetail.setK_KAI_CODE(siha.getDEN_K_KAI_CODE());
				slipDetail.setCUR_CODE(siha.getDEN_CUR_CODE());
				slipDetail.setCUR_RATE(null);
				slipDetail.setIN_KIN(siha.getDEN_IN_KIN());
				slipDetail.setIN_ZEI_KIN(BigDecimal.ZERO);
				slipDetail.setHasDate(null);
				slipDetail.setUPD_DATE(null);

				// 為替計算によって金額を変更した場合
				if (!DecimalUtil.isNullOrZero(unit.getAdjustData().getADJ_ACT_IN_KIN())) {
					// When getAdjustData stored a converted foreign amount, the row is booked
					// without tax. It uses the base-currency amount, the foreign amount and the
					// bank account's currency.
					slipDetail.setZEI_KBN(2);
					slipDetail.setKIN(unit.getAdjustData().getADJ_ACT_KIN());
					slipDetail.setZEI_KIN(BigDecimal.ZERO);
					slipDetail.setZEI_CODE(null);
					slipDetail.setZEI_RATE(BigDecimal.ZERO);
					slipDetail.setCUR_CODE(unit.getCbkData().getCUR_CODE());
					slipDetail.setIN_KIN(unit.getAdjustData().getADJ_ACT_IN_KIN());
				}

				// 行追加
				slip.addDetail(slipDetail);
				// Rows with an adjustment are remembered in insertion order so they can be
				// re-pointed to the registered slip after regist.
				if (unit.getAdjustData().getADJ_SIHA_DEN_NO() != null) {
					adjustedRows.put(slipDetail, unit.getAdjustData());
				}

				// 外貨為替差金の場合
				String naiCode = Util.avoidNull(unit.getHohData().getHOH_NAI_CODE());
				// The gain or loss line is added only for the foreign-payment codes, and only when
				// the exchange difference is neither null nor zero.
				if (naiCode.equals("12") || naiCode.equals("13") || naiCode.equals("18") || naiCode.equals("19")) {

					// 通貨為替差金（損益）
					if (!DecimalUtil.isNullOrZero(unit.getAdjustData().getADJ_EXC_KIN())) {
						// The difference row is booked in the base currency at rate 1, so KIN and
						// IN_KIN both hold the absolute difference.
						SlipDetail exSlipDetail = slip.createSlipDetail();
						exSlipDetail.getEntity().setSWK_SEI_NO(null);
						exSlipDetail.setZEI_KBN(2);
						// The amount is stored unsigned, and the sign of ADJ_EXC_KIN chooses the
						// side and account below.
						exSlipDetail.setKIN(unit.getAdjustData().getADJ_EXC_KIN().abs());
						exSlipDetail.setZEI_KIN(BigDecimal.ZERO);
						exSlipDetail.setZEI_RATE(BigDecimal.ZERO);
						exSlipDetail.setZEI_CODE(null);
						exSlipDetail.setGYO_TEK_CODE(null);
						exSlipDetail.setGYO_TEK(siha.getDEN_TEK());
						exSlipDetail.setTRI_CODE(null);
						exSlipDetail.setEMP_CODE(null);
						exSlipDetail.setKNR_CODE_1(null);
						exSlipDetail.setKNR_CODE_2(null);
						exSlipDetail.setKNR_CODE_3(null);
						exSlipDetail.setKNR_CODE_4(null);
						exSlipDetail.setKNR_CODE_5(null);
						exSlipDetail.setKNR_CODE_6(null);
						exSlipDetail.setHM_1(null);
						exSlipDetail.setHM_2(null);
						exSlipDetail.setHM_3(null);
						exSlipDetail.getEntity().setUPD_DATE(null);
						exSlipDetail.setK_KAI_CODE(siha.getDEN_K_KAI_CODE());
						exSlipDetail.setCUR_CODE(baseCur.getCUR_CODE());
						exSlipDetail.setCUR_RATE(BigDecimal.ONE);
						exSlipDetail.setIN_KIN(unit.getAdjustData().getADJ_EXC_KIN().abs());
						exSlipDetail.setIN_ZEI_KIN(BigDecimal.ZERO);
						exSlipDetail.setHasDate(null);
						exSlipDetail.setUPD_DATE(null);

						// 為替差金がマイナスかどうか → Yes、為替損失科目とする
						if (BigDecimal.ZERO.compareTo(unit.getAdjustData().getADJ_EXC_KIN()) > 0) {
							// A negative difference is a debit to the loss account and a positive
							// one a credit to the gain account. For example, -300 books a loss
							// debit of 300, and 300 books a gain credit of 300. Zero never gets
							// here.
							exSlipDetail.setDC_KBN(0);
							exSlipDetail.setKMK_CODE(lossMST.getKMK_CODE());
							exSlipDetail.setHKM_CODE(lossMST.getHKM_CODE());
							exSlipDetail.setUKM_CODE(lossMST.getUKM_CODE());
							exSlipDetail.setDEP_CODE(lossMST.getDEP_CODE());
						} else {
							exSlipDetail.setDC_KBN(1);
							exSlipDetail.setKMK_CODE(gainMST.getKMK_CODE());
							exSlipDetail.setHKM_CODE(gainMST.getHKM_CODE());
							exSlipDetail.setUKM_CODE(gainMST.getUKM_CODE());
							exSlipDetail.setDEP_CODE(gainMST.getDEP_CODE());
						}
						// The difference row follows its payment row directly, before the next
						// unit's row.
						slip.addDetail(exSlipDetail);
					}
				}
			}

			// 仕訳行の相手コードの設定
			SlipInputCommonFunc.setOpponentCode(slip.getDetailRows());

			// 登録
			slip.regist();

			// 調整を登録した伝票の番号と行に付け替える(AP0420 は調整を伝票の行で引く)
			for (Map.Entry<SlipDetail, AP_ADJ_DAT> row : adjustedRows.entrySet()) {
				// After regist, each remembered detail has its line number. The adjustment row is
				// updated to the new slip number and that line, matched by company, payment slip
				// number and adjustment line number.
				aP_ADJ_DATDao.updateSlip(denNo, row.getKey().getGYO_NO(), row.getValue().getKAI_CODE(), row.getValue()
					.getADJ_SIHA_DEN_NO(), row.getValue().getADJ_GYO_NO());
			}
		}

		// 排他制御
		unlockHaita(param);
	}

	/**
	 * 外貨支払の基軸通貨換算と為替差損益の計算<br>
	 * 
	 * @param list
	 * @throws TException
	 */
	protected List<ExPaymentUnit> getAdjustData(List<ExPaymentUnit> list) throws TException {

		// Mutates each unit's adjustment data in place and returns the same list.
		for (ExPaymentUnit unit : list) {
			// 外貨支払の内部コードの場合のみ計算する
			String naiCode = Util.avoidNull(unit.getHohData().getHOH_NAI_CODE());
			if (naiCode.equals("12") || naiCode.equals("13") || naiCode.equals("18") || naiCode.equals("19")) {

				// 支払通貨と銀行口座の通貨が同じ場合
				if (unit.getSlipData().getDEN_CUR_CODE().equals(unit.getCbkData().getCUR_CODE())) {
					// 基軸通貨と支払い通貨が一緒じゃなかった場合、基軸通貨金額の計算を行う。
					if (!baseCur.getCUR_CODE().equals(unit.getSlipData().getDEN_CUR_CODE())) {

						// The rate comes from getPaymentUnit, which fetched it when no exchange
						// difference was stored yet.
						BigDecimal rate = unit.getAdjustData().getADJ_ACT_RATE();
						// DEN_IN_KIN is the foreign amount, converted with baseCur, the unit's
						// currency row and company settings.
						BigDecimal inAmount = unit.getSlipData().getDEN_IN_KIN();
						// 基軸通貨換算額
						BigDecimal amount = BizUtil.convertToBaseCurrency(inAmount, rate.doubleValue(), baseCur, unit
							.getAdjustCur(), cmpMst);
						// The difference is the slip's base amount minus the converted amount. For
						// example, DEN_KIN 10,500 and a converted 10,000 give 500, which makeSlip
						// books as a gain credit. Converting to 11,000 gives -500, booked as a
						// loss.
						BigDecimal transAmount = unit.getSlipData().getDEN_KIN().subtract(amount);

						if (!checkOverAmount(inAmount, amount)) {
							// Either amount exceeding the allowed size aborts the whole makeSlip
							// run with message I00063.
							throw new TException("I00063");
						}

						// A non-zero ADJ_ACT_IN_KIN written here is what makes makeSlip swap in
						// the converted amounts. Units whose slip currency differs from the bank
						// currency, or equals the base currency, are left untouched.
						unit.getAdjustData().setADJ_ACT_RATE(rate);
						unit.getAdjustData().setADJ_ACT_IN_KIN(inAmount);
						unit.getAdjustData().setADJ_ACT_KIN(amount);
						unit.getAdjustData().setADJ_EXC_KIN(transAmount);
					}
				}
			}
		}
		return list;
	}

	/**
	 * 
	 * @param inAmount 外貨金額
	 * @param amount 現地金額
	 * @return true Or False
	 */
	public boolean checkOverAmount(BigDecimal inAmount, BigDecimal amount) {

		// Both amounts are checked in string form through Util.isOverAmount, with null first
		// replaced by DecimalUtil.avoidNull. false means at least one is too large.
		if (Util.isOverAmount(DecimalUtil.avoidNull(inAmount).toString())) {
			return false;
		}

		if (Util.isOverAmount(DecimalUtil.avoidNull(amount).toString())) {
			return false;
		}

		return true;
	}

	/**
	 * ExPaySlipData取得
	 * 
	 * @param unitList 明細データ日別リスト
	 * @return 登録単位リスト
	 */
	protected List<ExPaySlipData> getSlipUnit(List<ExPaymentUnit> unitList) {

		// Groups units into slips by payment slip number.
		List<ExPaySlipData> list = new LinkedList<ExPaySlipData>();

		// Seeds the first group from the first unit, so an empty list fails here. makeSlip calls
		// this only after checking that the list is not empty.
		ExPaySlipData tempSlipData = new ExPaySlipData(unitList.get(0).getSlipData().getDEN_DEN_NO());

		for (ExPaymentUnit unit : unitList) {
			// 支払伝票番号が変わった場合
			if (!tempSlipData.getSihaDenNo().equals(unit.getSlipData().getDEN_DEN_NO())) {
				// 伝票リストに追加
				list.add(tempSlipData);

				// 伝票データのnewと追加
				tempSlipData = new ExPaySlipData(unit.getSlipData().getDEN_DEN_NO());

				// A new group starts whenever the number changes from the previous unit, so
				// grouping is by consecutive runs. For example, numbers A, A, B, A produce three
				// groups: A with two units, then B, then A.
				tempSlipData.addUnitList(unit);
			} else {
				// 伝票データに単位データの追加
				tempSlipData.addUnitList(unit);
			}
		}

		// 伝票リストに追加
		list.add(tempSlipData);

		// The last open group is added after the loop, because the loop only adds a group when the
		// next number differs.
		return list;
	}

	/**
	 * 支払い依頼画面で、支払明細リストの取得
	 * 
	 * @param param 支払情報のParam
	 * @param kbn (0：FB、1：総合振り込み)
	 * @return 支払明細リスト
	 */
	@Override
	public List<Ap0450DetailData> getExRequestData(PaymentParam param, String kbn) {
		return null;
	}

	/**
	 * 支払い依頼CSV
	 * 
	 * @param param 支払情報のParam
	 * @param detailData 支払明細のリスト
	 */
	@Override
	public void updateExRequestData(PaymentParam param, List<Ap0450DetailData> detailData) {

	}

	/**
	 * @param detailList
	 * @return　支払依頼CSVデータ
	 */
	@Override
	public byte[] getExRequestCSVFile(List<Ap0450DetailData> detailList) {
		return null;
	}

	/**
	 * 依頼対象の支払いの一覧検索
	 * 
	 * @param param 支払情報のParam
	 * @return 依頼対象データリスト
	 */
	@Override
	public List<AcceptData> getAcceptData(PaymentParam param) {
		// 依頼(doAcceptance)が引く内部コード 16 の支払だけを出す
		return acceptDataDao.getAcceptData(param, "16");
	}

	/**
	 * 支払依頼<br>
	 * 
	 * @param kaiCode 会社コード
	 * @param sihaDate 支払日
	 * @param baseCurCode 基軸通貨コード
	 * @param userID ユーザーID
	 * @param depCode 部門コード
	 * @param acceptDataList 支払依頼データリスト
	 * @throws TException 支払依頼エラー
	 */
	@Override
	public void doAcceptance(String kaiCode, Date sihaDate, String baseCurCode, String userID, String depCode,
		List<AcceptData> acceptDataList) throws TException {

		// 支払受付番号取得
		String acceptanceNo = BizUtil.getAcceptanceNo(kaiCode, userID);

		// The DAO is fetched from the container here instead of being held in a field.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AP_ZANSearchDao zanSearchDao = (AP_ZANSearchDao) container.getComponent(AP_ZANSearchDao.class);

		// Each flag is set if any balance row of the matching internal code appears. It later
		// decides whether the control record's FB or foreign FB start date is left null.
		boolean fbFlg = false; // FBデータ作成可能フラグ
		boolean gs_fbFlg = false; // 外貨振込データ作成可能フラグ

		for (AcceptData acceptData : acceptDataList) {

			// Reads the balance rows behind each accepted item, filtered by internal code "16".
			List<AP_ZAN> zanList = zanSearchDao.getAPZANCheckAccept(kaiCode, acceptData, "16");

			for (AP_ZAN apZanData : zanList) {
				// 通貨コード相違チェック
				if (!baseCurCode.equals(apZanData.getZAN_CUR_CODE())) {
					// A currency other than the base currency is rejected with W00286 only for
					// internal codes 13 and 15. The message names the payment method.
					if ("13".equals(apZanData.getZAN_NAI_CODE()) || "15".equals(apZanData.getZAN_NAI_CODE())) {

						throw new TException("W00286", new Object[] { acceptData.getHOH_HOH_NAME() });
					}
				}

				// FBデータ作成可能フラグON
				if ("13".equals(apZanData.getZAN_NAI_CODE())) {
					fbFlg = true;
				}

				// 外貨振込データ作成可能フラグON
				if ("18".equals(apZanData.getZAN_NAI_CODE())) {
					gs_fbFlg = true;
				}

				// Stamps each balance row with the new acceptance number. If no row is updated,
				// the acceptance stops with E00009.
				int cnt = zanSearchDao.updateKesai(acceptanceNo, Util.getCurrentDate(), strPrgAp0131, userID, kaiCode,
					apZanData.getZAN_DEN_NO(), Integer.toString(apZanData.getZAN_GYO_NO()));
				if (cnt == 0) {
					throw new TException("E00009");
				}
			}
		}

		// Runs the closing procedure for the acceptance number after all balance rows are stamped.
		ExternalAcceptClosePayment logic = (ExternalAcceptClosePayment) container
			.getComponent(ExternalAcceptClosePayment.class);
		logic.procedurelogic(kaiCode, userID, sihaDate, acceptanceNo);

		// 支払依頼のフォーマットデータ取得
		PKG_AP0140 pkgAp0140 = (PKG_AP0140) container.getComponent(PKG_AP0140.class);
		// Builds the request format data for payment class "20". Any OUTSTATUS other than "0"
		// raises OUTMSG as the error.
		Map<String, Object> paraMap = pkgAp0140.doProcess(kaiCode, userID, "20", new Timestamp(sihaDate.getTime()),
			acceptanceNo, depCode);

		// 失敗の場合
		if (!"0".equals(Util.avoidNull(paraMap.get("OUTSTATUS")))) {
			throw new TException(Util.avoidNull(paraMap.get("OUTMSG")));

		}

		// 支払管理の登録
		AP_CTL apCtl = new AP_CTL();
		// A control record is written for the new acceptance, with AP ID "GKT" and the payment
		// date used as both current payment date and transfer date.
		apCtl.setKAI_CODE(kaiCode);
		apCtl.setCNT_UTK_NO(acceptanceNo);
		apCtl.setCNT_AP_ID(Util.avoidNull("GKT"));
		apCtl.setCNT_BEF_SIHA_DATE(null);
		apCtl.setCNT_CUR_SIHA_DATE(sihaDate);
		apCtl.setCNT_FURI_DATE(sihaDate);
		// One timestamp is shared by every date column set here, so they all carry the same value.
		Date date = Util.getCurrentDate();
		apCtl.setCNT_STR_DATE(date);
		apCtl.setCNT_END_DATE(date);
		apCtl.setCNT_STR_INC_DATE(date);
		apCtl.setCNT_STR_HEN_DATE(null);
		apCtl.setCNT_STR_KAKUTEI_DATE(date);
		// FBデータ作成可能フラグがTrueの場合はnull、Falseの場合はdateで設定
		if (fbFlg) {
			// If any row had internal code 13, the FB start date stays null. Otherwise it is set
			// to the current date.
			apCtl.setCNT_STR_FB_DATE(null);
		} else {
			apCtl.setCNT_STR_FB_DATE(date);
		}
		apCtl.setCNT_STR_AUT_DATE(null);
		apCtl.setCNT_STR_END_DATE(null);
		apCtl.setSTR_DATE(date);
		apCtl.setEND_DATE(date);
		apCtl.setINP_DATE(date);
		apCtl.setUPD_DATE(null);
		apCtl.setPRG_ID(strPrgAp0131);
		apCtl.setUSR_ID(userID);

		// 外貨振込データディスク作成可能フラグがTrueの場合はnull、Falseの場合はdateで設定
		if (gs_fbFlg) {
			// Internal code 18 controls the foreign transfer data start date in the same way.
			apCtl.setCNT_STR_GS_FB_DATE(null);
		} else {
			apCtl.setCNT_STR_GS_FB_DATE(date);
		}

		Map<String, Object> map = new HashMap<String, Object>();

		// The closing logic reads the record from the map key "dto".
		map.put("dto", apCtl); // DB、パラメータ
		logic.insert(map);

	}

	/**
	 * 支払受付番号のアンロック
	 * 
	 * @param kaiCode 会社コード
	 * @param cntUtkNo 支払受付NO
	 * @param userID ユーザーID
	 * @throws TRuntimeException
	 */
	@Override
	public void unlockAcceptance(String kaiCode, String cntUtkNo, String userID) {
		// Only acceptances whose AUT date is still null can be unlocked. Otherwise I00086 is
		// thrown and nothing is deleted.
		ApCtlParameter param = new ApCtlParameter();
		param.setKaiCode(kaiCode);
		param.setUtkNo(cntUtkNo);
		param.setAutDateDiv(ApCtlParameter.VALUE_NULL);

		List<AP_CTL> list = aP_CTLDao.getApCtlList(param);

		if (list.isEmpty()) {
			throw new TRuntimeException("I00086", new Object[] { param.getUtkNo() });
		}

		// Deletes the journal, clearing, per-detail clearing, detail, bill and fee rows for this
		// acceptance number. The control rows follow below.
		aP_HSK_DATDao.delete(kaiCode, cntUtkNo);
		aP_HSH_DATDao.delete(kaiCode, cntUtkNo);
		aP_HMS_DATDao.delete(kaiCode, cntUtkNo);
		aP_DEN_DATDao.delete(kaiCode, cntUtkNo);
		aP_HFR_DATDao.delete(kaiCode, cntUtkNo);
		aP_HTG_DATDao.delete(kaiCode, cntUtkNo);

		if (cntUtkNo != null) {
			// The acceptance number must be numeric text, or the BigDecimal constructor throws
			// NumberFormatException.
			aP_CTLDao.deleteList(kaiCode, new BigDecimal(cntUtkNo));
		}

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AP_ZANSearchDao apZanDao = (AP_ZANSearchDao) container.getComponent(AP_ZANSearchDao.class);

		// The last step releases the balance rows that were tied to this acceptance number.
		apZanDao.updateAccept(kaiCode, cntUtkNo, userID);
	}

	/**
	 * FBデータディスク　チェック処理
	 * 
	 * @param kaiCode 会社コード
	 * @param cntUtkNo 支払え受付NO
	 * @param sihaDate 支払日
	 * @param userID ユーザーID
	 * @throws Exception
	 */
	@Override
	public String checkFBData(String kaiCode, String cntUtkNo, String sihaDate, String userID) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentFBDataMakeLogic logic = (ExternalPaymentFBDataMakeLogic) container
			.getComponent(ExternalPaymentFBDataMakeLogic.class);
		// Calls delete on the FB logic for this company and user before the check runs.
		logic.delete(kaiCode, userID);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KaiCode", kaiCode);
		map.put("UtkNo", cntUtkNo);
		map.put("PrgID", FB_PRG_CODE);
		map.put("UsrID", userID);
		map.put("FuriDate", sihaDate);
		// Payment class "20" and program AP0152 identify this run to the check logic.
		map.put("SihaKbn", "20");

		Map<String, Object> paraMap = null;
		try {
			// On success, the check result's "kbn" value is returned as the status.
			paraMap = logic.checkData(map);
		} catch (Exception e) {
			// Only an exception whose message is exactly "hasError" is absorbed. It leads to
			// storing error rows and returning "0", and any other exception is rethrown.
			if (e.getMessage() != null && "hasError".equals(e.getMessage())) {

				// 取得失敗の場合、エラーメッセージを保存
				Map<String, Object> errMsgMap = new HashMap<String, Object>();
				errMsgMap.put("KaiCode", kaiCode);
				errMsgMap.put("UtkNo", cntUtkNo);
				errMsgMap.put("FuriDate", sihaDate);
				errMsgMap.put("SihaKbn", "20");
				// Kept under AP0150, the program whose rows the error list (T_CAP0150Dao) reads and deletes.
				errMsgMap.put("PrgID", "AP0150");
				errMsgMap.put("UsrID", userID);

				// 言語の取得
				String langCode = ServerConfig.getSystemLanguageCode();

				// Localized words and messages for the system language are stored with the error
				// rows.
				errMsgMap.put("C02646", MessageUtil.getWord(langCode, "C02646"));

				errMsgMap.put("C02647", MessageUtil.getWord(langCode, "C02647"));

				errMsgMap.put("W00232", MessageUtil.getMessage(langCode, "W00232"));

				errMsgMap.put("W00233", MessageUtil.getMessage(langCode, "W00233"));

				errMsgMap.put("C03501", MessageUtil.getWord(langCode, "C03501"));

				logic.insertErrMsg(errMsgMap);

				// The acceptance number must parse as a number here.
				BigDecimal utk = new BigDecimal(cntUtkNo);
				List list = aP_CTLDao.getUpDateByAPCTL(kaiCode, utk);
				// With no control row, "0" is returned without recording an end date.
				if (Util.isNullOrEmpty(list) || list.size() == 0) {
					return "0";
				}

				AP_CTL entity = (AP_CTL) list.get(0);
				// The first control row is marked as ended now, by program AP0152 and this user.
				entity.setCNT_END_DATE(Util.getCurrentDate());
				entity.setUPD_DATE(Util.getCurrentDate());
				entity.setPRG_ID(FB_PRG_CODE);
				entity.setUSR_ID(userID);
				aP_CTLDao.update(entity);

				return "0";

			}
			// 失敗の場合、エラーを以下のFacadeへ返す。
			throw e;

		}
		return Util.avoidNull(paraMap.get("kbn"));
	}

	/**
	 * 外貨振込データディスク作成<br>
	 * 
	 * @param kaiCode 会社コード
	 * @param cntUtkNo 処理NO
	 * @param sihaDate 支払日
	 * @param userCode ユーザーコード
	 * @return 外貨振込データのリスト
	 * @throws TException
	 */
	@Override
	public List<String[]> makeFbData(String kaiCode, String cntUtkNo, Date sihaDate, String userCode)
		throws TException {
		List<String[]> fbDataList = new ArrayList<String[]>();
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentFBDataMakeLogic logic = (ExternalPaymentFBDataMakeLogic) container
			.getComponent(ExternalPaymentFBDataMakeLogic.class);
		// The same map is passed to updateCtlStart, makeFile and updateCtlEnd. Values added inside
		// the loop are still present when updateCtlEnd runs.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KaiCode", kaiCode);
		map.put("UtkNo", cntUtkNo);
		map.put("PrgID", FB_PRG_CODE);
		map.put("UsrID", userCode);
		// The finally block calls updateCtlEnd only after updateCtlStart has recorded the start of
		// this run.
		boolean started = false;
		try {

			// 支払受付NOの排他チェック
			String errCode = exclusiveApCtl(kaiCode, cntUtkNo);
			// Maps exclusiveApCtl's codes to messages. All three are thrown before started is set,
			// so no end update follows.
			if ("3".equals(errCode)) {
				throw new TException("I00085", new Object[] { cntUtkNo });
			}

			if ("4".equals(errCode)) {
				throw new TException("I00053", new Object[] { cntUtkNo });
			}

			if ("5".equals(errCode)) {
				throw new TException("I00086", new Object[] { cntUtkNo });
			}

			// 振込データの作成開始日時の制御を行う（排他処理）
			if (logic.updateCtlStart(map) == 0) {
				// If no control row is updated when the start is recorded, the run counts as
				// already in progress and stops with I00085.
				throw new TException("I00085", new Object[] { cntUtkNo });
			}

			started = true;

			// 外貨振込データを取得する。
			List<Object> list = externalPaymentFBDataDao.getExternalPaymentFBData(kaiCode, cntUtkNo, sihaDate,
				"20", "");

			// With no data rows, the method falls through to return an empty list. The finally
			// block still records the end.
			if (list != null && list.size() > 0) {

				// 前回の振込銀行コードを保持
				String hfrCbkCode = "";

				// Writes one file per run of consecutive rows sharing a bank account code. For
				// example, codes X, X, Y, X produce three files, so the DAO's ordering decides the
				// count.
				for (int i = 0; i < list.size(); i++) {
					ExternalPaymentFBData externalPaymentFb = (ExternalPaymentFBData) list.get(i);

					// 振込銀行コードが変更された時のみ以下を実行いたします。
					if (!Util.avoidNullNT(externalPaymentFb.getHFR_CBK_CODE()).equals(hfrCbkCode)) {
						// Comparison uses avoidNullNT, but the map value uses avoidNull, so the
						// remembered code and the value passed to makeFile come from different
						// helpers.
						hfrCbkCode = Util.avoidNullNT(externalPaymentFb.getHFR_CBK_CODE());

						// 外貨振込データを出力するための処理を行う。
						map.put("FuriDate", DateUtil.toYMDString(sihaDate));
						map.put("SihaKbn", "20");
						map.put("CbkCode", Util.avoidNull(externalPaymentFb.getHFR_CBK_CODE()));
						map.put("SihaKbnShow", "");

						Map<String, Object> paraMap = logic.makeFile(map);

						// Each entry pairs the file name at index 0 with its content at index 1.
						String[] fbData = new String[2];
						fbData[0] = (String) paraMap.get("name");
						fbData[1] = (String) paraMap.get("content");

						// 外貨振込データディスクリスト
						fbDataList.add(fbData);

					}
				}

				return fbDataList;
			}

		} finally {
			// 振込データの作成完了日時の制御を行う（排他処理）
			if (started) {
				// Runs on both normal return and exception, but only after a successful start
				// update.
				logic.updateCtlEnd(map);
			}
		}

		return fbDataList;
	}

	/**
	 * 外貨振込データエラーリスト取得
	 * 
	 * @param kaiCode 会社コード
	 * @param userID ユーザーID
	 * @return エラーデータ
	 */
	@Override
	public List<Object> getFbDataErrList(String kaiCode, String userID) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentFBDataMakeLogic logic = (ExternalPaymentFBDataMakeLogic) container
			.getComponent(ExternalPaymentFBDataMakeLogic.class);
		// Returns the stored FB error rows for this company and user.
		return logic.getErrMsg(kaiCode, userID);
	}

	/**
	 * 支払データ処理終了<br>
	 * 
	 * @param kaiCode 会社コード
	 * @param cntUtkNo 処理NO
	 * @param userID ユーザーID
	 * @throws TException 支払データ処理強制終了エラー
	 */
	@Override
	public void closePaymentData(String kaiCode, String cntUtkNo, String userID) throws TException {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("kaiCode", kaiCode); // 会社コード
		map.put("cntUtkNo", cntUtkNo); // 受付NO.
		map.put("usrID", userID); // 社員コード
		map.put("prgID", strPrgAp0171); // プログラムID
		// "20" identifies the foreign-currency payment class to the end-processing logic.
		map.put("cntApId", "20"); // 支払い区分

		// 管理情報の処理終了実行
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The end logic is looked up by component name, not by class.
		PaymentProcessLogic logic = (PaymentProcessLogic) container.getComponent("PaymentProcessEndLogic");
		Map<String, Object> paraMap = logic.doExcute(map);
		// resultKbn "1" raises W00239 and "2" raises the returned OUTMSG. Any other value counts
		// as success.
		if ("1".equals(Util.avoidNull(paraMap.get("resultKbn")))) {
			throw new TException("W00239");
		}

		// 失敗の場合、エラーを以下のFacadeへ返す。
		if ("2".equals(Util.avoidNull(paraMap.get("resultKbn")))) {
			throw new TException(Util.avoidNull(paraMap.get("OUTMSG")));
		}
	}

	/**
	 * 支払チェックリスト 印字データの取得
	 * 
	 * @param param 支払情報のParam
	 * @return 外貨用支払チェックリストレポート
	 * @throws ParseException
	 */
	@Override
	public List<Object> getPaymentCheckList(PaymentParam param) throws ParseException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KaiCode", param.getKaiCode());
		// Optional filters pass through avoidNull, while the payment class is fixed at "20".
		map.put("BeginDate", Util.avoidNull(param.getBeginDate()));
		map.put("EndDate", Util.avoidNull(param.getEndDate()));
		map.put("UpdateKbn", Util.avoidNull(param.getUpdateKbn()));
		map.put("PaymentStatus", Util.avoidNull(param.getPaymentStatus()));
		map.put("PaymentKbn", "20");
		map.put("TriCode", Util.avoidNull(param.getTriCode()));
		map.put("PaymentMethodCode", Util.avoidNull(param.getHohCode()));
		map.put("BankAccountCode", Util.avoidNull(param.getCbkCode()));
		map.put("DepCode", param.getDeptCode());
		map.put("PrgId", param.getPrgCode());
		map.put("UsrId", param.getUsrCode());
		map.put("LangCode", param.getLangCode());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentCheckListLogic logic = (PaymentCheckListLogic) container.getComponent(PaymentCheckListLogic.class);
		return logic.getData(map);
	}

	/**
	 * 支払明細書 印字データの取得
	 * 
	 * @param kaiCode 会社コード
	 * @param utkNoList 処理NOリスト
	 * @return 支払明細書レポート
	 */
	@Override
	public List<Object> getPaymentDetailData(String kaiCode, List utkNoList) {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KaiCode", kaiCode);
		// The numbers go as a String array sized to the list.
		map.put("UtkNo", getToArray(utkNoList, utkNoList.size())); // 処理No.

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentDetailSheetLogic logic = (PaymentDetailSheetLogic) container.getComponent(PaymentDetailSheetLogic.class);
		return logic.getData(map);
	}

	/**
	 * 支払合計表 印字データの取得
	 * 
	 * @param kaiCode 会社コード
	 * @param userID ユーザーID
	 * @param utkNoList 処理NOリスト
	 * @param sihaDateList 支払日リスト
	 * @param SumKbn 合計区分
	 * @return 支払合計表レポート
	 */
	@Override
	public List<Object> getTotalData(String kaiCode, String userID, List utkNoList, List sihaDateList, String SumKbn) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KaiCode", kaiCode);
		map.put("UsrId", userID);

		// Each selected row is built as "20," followed by the payment date, a comma and the
		// acceptance number. The two lists are paired by index, so sihaDateList must be at least
		// as long as utkNoList.
		List<String> selectedRows = new ArrayList<String>();
		for (int i = 0; i < utkNoList.size(); i++) {
			selectedRows.add(new StringBuilder("20,").append(sihaDateList.get(i)).append(",").append(utkNoList.get(i))
				.toString());
		}

		map.put("SelectedRows", selectedRows);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentTotalTableLogic logic = (PaymentTotalTableLogic) container.getComponent(PaymentTotalTableLogic.class);
		// SumKbn "0" selects the Excel data. Any other value, including null, selects the PDF
		// detail data.
		if ("0".equals(SumKbn)) {
			return logic.getExcelReportData(map);
		} else {
			return logic.getPDFReportDetailData(map);
		}
	}

	/**
	 * 外貨振込依頼書 印字データの取得
	 * 
	 * @param kaiCode 会社コード
	 * @param utkNoList 処理NOリスト
	 * @param sihaDateList 支払日リスト
	 * @return 外貨振込依頼書レポート
	 */
	@Override
	public List<Object> getBankTransferData(String kaiCode, List utkNoList, List sihaDateList) {

		// Packs the conditions flat as triples of acceptance number, payment date and "20". For
		// example, two acceptances give six entries: u0, d0, "20", u1, d1, "20".
		String[] condition = new String[3 * utkNoList.size()];
		for (int i = 0; i < utkNoList.size(); i++) {
			condition[i * 3] = Util.avoidNull(utkNoList.get(i));
			condition[i * 3 + 1] = Util.avoidNull(sihaDateList.get(i));
			condition[i * 3 + 2] = "20";
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KaiCode", kaiCode); // 会社コード
		// The condition strings are escaped with toHTMLEscapeString before being passed on.
		map.put("Condition", StringUtil.toHTMLEscapeString(condition)); // 条件Condition

		// 連係制御
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentBankTransferRequestLogic logic = (ExternalPaymentBankTransferRequestLogic) container
			.getComponent(ExternalPaymentBankTransferRequestLogic.class);
		return logic.getData(map);
	}

	/**
	 * 外貨送金依頼書 印字データの取得
	 * 
	 * @param kaiCode 会社コード
	 * @param utkNoList 処理NOリスト
	 * @param sihaDateList 支払日リスト
	 * @return 外貨送金依頼書レポート
	 */
	@Override
	public List<Object> getAbroadRemittanceData(String kaiCode, List utkNoList, List sihaDateList) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("KaiCode", kaiCode); // 会社コード
		map.put("UtkNo", getToArray(utkNoList, utkNoList.size()));

		map.put("SihaDate", getToArray(sihaDateList, sihaDateList.size()));

		// One "20" entry per acceptance number, lined up with the UtkNo and SihaDate arrays by
		// index.
		String[] sihaKbn = new String[utkNoList.size()];
		for (int i = 0; i < utkNoList.size(); i++) {
			sihaKbn[i] = "20";
		}

		map.put("SihaKbn", sihaKbn);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestLogic logic = (AbroadRemittanceRequestLogic) container
			.getComponent(AbroadRemittanceRequestLogic.class);
		return logic.getData(map);
	}

	/**
	 * 外貨送金調整リスト 印字データの取得
	 * 
	 * @param kaiCode 会社コード
	 * @param strDate 調整日開始
	 * @param endDate 調整日終了
	 * @return 外貨送金調整リストレポート
	 * @throws ParseException
	 */
	@Override
	public List<Object> getAbroadRemittanceAdjustmentData(String kaiCode, String strDate, String endDate)
		throws ParseException {
		Map<String, Object> map = new HashMap<String, Object>();
		// This report logic takes lowercase map keys, unlike the other report methods here.
		map.put("kaiCode", kaiCode);
		map.put("strDate", strDate);
		map.put("endDate", endDate);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceAdjustmentCheckListLogic logic = (AbroadRemittanceAdjustmentCheckListLogic) container
			.getComponent(AbroadRemittanceAdjustmentCheckListLogic.class);
		return logic.getDetailData(map);
	}

	/**
	 * List→変換配列
	 * 
	 * @param list
	 * @param count
	 * @return 変換後の配列
	 */
	protected String[] getToArray(List list, int count) {
		// The elements must be Strings, because toArray into a String array throws
		// ArrayStoreException otherwise. Callers pass count equal to the list size, so the given
		// array is filled and returned.
		return (String[]) list.toArray(new String[count]);
	}
}
