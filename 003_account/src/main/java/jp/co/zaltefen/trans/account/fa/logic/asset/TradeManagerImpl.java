/*
 * Records, reverses and looks up fixed-asset change rows (FaTradeDtl) and their sub-rows through
 * DAOs fetched from the Seasar singleton container on every call. cancelTrade reads the rows of
 * one trade number via getTrade, marks them cancelled, then writes negated copies under a fresh
 * number from TradeNoManager through addTrade. getDepreciationTrade loads depreciation rows and
 * numbers them in groups; setSlip later writes slip details back onto rows. userId and programId
 * are instance state that cancelTrade and setSlip stamp onto rows, so they should be set before
 * those calls.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.fa.dao.FaDeprDtlDao;
import jp.co.zaltefen.trans.account.fa.dao.FaTradeDtlDao;
import jp.co.zaltefen.trans.account.fa.dao.FaTradeSubDtlDao;
import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConfigManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaTradeSearchConditon;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 電伝変動マネージャ
 */
public class TradeManagerImpl implements TradeManager {

    /** ユーザーID */
    private String userId = null;

    /** プログラムID */
    private String programId = null;

    /**
     * 変動を追加する
     * 
     * @param bean 変動
     */
    public void addTrade(FaTradeDtl bean) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaTradeDtlDao tradeDao = (FaTradeDtlDao) container.getComponent(FaTradeDtlDao.class);
        // The parent row is inserted before its sub-rows; a null sub-row list inserts only the
        // parent.
        tradeDao.insertData(bean);

        // 変動サブ明細の登録
        FaTradeSubDtlDao tradeSubDao = (FaTradeSubDtlDao) container.getComponent(FaTradeSubDtlDao.class);
        List<FaTradeSubDtl> subList = bean.getTradeSubDtlList();
        if (subList != null) {
            for (FaTradeSubDtl isubBean : subList) {
                // Each sub-row takes its key and audit columns from the parent, overwriting any
                // values it carried, so callers need not fill them in.
                isubBean.setKAI_CODE(bean.getKAI_CODE());
                isubBean.setTRADE_NO(bean.getTRADE_NO());
                isubBean.setTRANSACT_KBN(bean.getTRANSACT_KBN());
                isubBean.setBOOK_NO(bean.getBOOK_NO());
                isubBean.setASSET_NO(bean.getASSET_NO());
                isubBean.setASSET_SUB_NO(bean.getASSET_SUB_NO());
                isubBean.setINP_DATE(bean.getINP_DATE());
                isubBean.setPRG_ID(bean.getPRG_ID());
                isubBean.setUSR_ID(bean.getUSR_ID());

                tradeSubDao.insertData(isubBean);
            }
        }
    }

    /**
     * 変動をキャンセルする
     * 
     * @param kaiCode
     * @param tradeNo
     * @param tekCode
     * @param tek
     */
    public void cancelTrade(String kaiCode, String tradeNo, String tekCode, String tek) {
        // All rows sharing this trade number are reversed together; an empty result makes the
        // method do nothing, although a new number is still drawn on the next line.
        List<FaTradeDtl> tradeList = getTrade(kaiCode, tradeNo);
        // One new number is drawn before the loop, so every reversal row of this cancel shares it.
        String cancelTradeNo = getTradeNo(kaiCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaTradeDtlDao tradeDao = (FaTradeDtlDao) container.getComponent(FaTradeDtlDao.class);

        FaCloseManager cm = (FaCloseManager) container.getComponent(FaCloseManager.class);
        // Reversal rows are stamped with the company's current fiscal month, not the month of the
        // row being cancelled.
        int tukidoS = cm.getCurrentTukido(kaiCode);

        for (FaTradeDtl bean : tradeList) {
            // 伝票番号がない場合はキャンセルする
            boolean isSlip = true;
            // A blank slip number becomes CANCEL for the cancel update below, and isSlip=false
            // keeps that value on the reversal row too.
            if (Util.isNullOrEmpty(bean.getDEN_NO())) {
                bean.setDEN_NO("CANCEL");
                isSlip = false;
            }
            boolean isIssue = true;
            // Any non-blank slip number, NOTISSUE included, leaves isSlip true; isIssue remembers
            // NOTISSUE so it can be restored after the slip fields are cleared further down.
            if ("NOTISSUE".equals(bean.getDEN_NO())) {
                bean.setDEN_NO("NOTISSUE");
                isIssue = false;
            }

            // 変動NOをキャンセルに更新
            tradeDao.updateCancelTrade(bean);

            // 変動を登録（マイナス処理）
            bean.setTRADE_NO(cancelTradeNo);
            bean.setDEL_KBN(FaConst.TRADE_DEL_KBN_DEL);
            bean.setTUKIDO_S(tukidoS);
            // A null quantity stays null, while the amount columns below turn null into zero
            // before negating, e.g. 1000 becomes -1000 and null becomes 0.
            if (bean.getQUANTITY() != null) {
                bean.setQUANTITY(bean.getQUANTITY().multiply(new BigDecimal("-1")));
            }
            bean.setSYUTOKU_ZEI_KIN(avoidDecimalValue(bean.getSYUTOKU_ZEI_KIN()).multiply(new BigDecimal("-1")));
            bean.setJYOBAIKYAKU_KIN(avoidDecimalValue(bean.getJYOBAIKYAKU_KIN()).multiply(new BigDecimal("-1")));
            bean.setBAIKYAKU_ZEI_KIN(avoidDecimalValue(bean.getBAIKYAKU_ZEI_KIN()).multiply(new BigDecimal("-1")));
            bean.setJYOBAIKYAKU_SONEKI_KIN(avoidDecimalValue(bean.getJYOBAIKYAKU_SONEKI_KIN()).multiply(new BigDecimal(
                "-1")));
            // VALUE_AMOUNT only has null replaced by zero; its sign is kept.
            bean.setVALUE_AMOUNT(avoidDecimalValue(bean.getVALUE_AMOUNT()));

            bean.setBEGIN_SYUTOKU_COST(avoidDecimalValue(bean.getBEGIN_SYUTOKU_COST())
                .multiply(new BigDecimal("-1")));
            bean.setBEGIN_DEPR_COST(avoidDecimalValue(bean.getBEGIN_DEPR_COST()).multiply(new BigDecimal("-1")));
            bean.setBEGIN_GENSON_COST(avoidDecimalValue(bean.getBEGIN_GENSON_COST()).multiply(new BigDecimal("-1")));
            bean.setBEGIN_BOKA_COST(avoidDecimalValue(bean.getBEGIN_BOKA_COST()).multiply(new BigDecimal("-1")));

            bean.setINC_SYUTOKU_COST(avoidDecimalValue(bean.getINC_SYUTOKU_COST()).multiply(new BigDecimal("-1")));
            bean.setINC_DEPR_COST(avoidDecimalValue(bean.getINC_DEPR_COST()).multiply(new BigDecimal("-1")));
            bean.setINC_GENSON_COST(avoidDecimalValue(bean.getINC_GENSON_COST()).multiply(new BigDecimal("-1")));
            bean.setINC_BOKA_COST(avoidDecimalValue(bean.getINC_BOKA_COST()).multiply(new BigDecimal("-1")));

            bean.setDEC_SYUTOKU_COST(avoidDecimalValue(bean.getDEC_SYUTOKU_COST()).multiply(new BigDecimal("-1")));
            bean.setDEC_DEPR_COST(avoidDecimalValue(bean.getDEC_DEPR_COST()).multiply(new BigDecimal("-1")));
            bean.setDEC_GENSON_COST(avoidDecimalValue(bean.getDEC_GENSON_COST()).multiply(new BigDecimal("-1")));
            bean.setDEC_BOKA_COST(avoidDecimalValue(bean.getDEC_BOKA_COST()).multiply(new BigDecimal("-1")));

            bean.setTEK_CODE(tekCode);
            bean.setTEK(tek);
            bean.setUSR_ID(userId);
            bean.setPRG_ID(programId);
            bean.setINP_DATE(Util.getCurrentDate());
            // 伝票番号がある場合はnullにする
            if (isSlip) {
                bean.setDEN_NO(null);
                bean.setDEN_DATE(null);
            }
            if (!isIssue) {
                bean.setDEN_NO("NOTISSUE");
            }

            // addTrade also inserts the sub-rows from getTradeSubDtlList, copying the new trade
            // number and the audit values set above onto them.
            addTrade(bean);
        }
    }

    /**
     * 変動NOを取得する
     * 
     * @param kaiCode
     * @return String
     */
    public String getTradeNo(String kaiCode) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        TradeNoManager tnm = (TradeNoManager) container.getComponent(TradeNoManager.class);
        return tnm.getTradeNo(kaiCode);
    }

    /**
     * XX年度の変動NOを取得する
     * 
     * @param kaiCode
     * @param nendo
     * @return String
     */
    public String getTradeNo(String kaiCode, int nendo) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        TradeNoManager tnm = (TradeNoManager) container.getComponent(TradeNoManager.class);
        return tnm.getTradeNo(kaiCode, nendo);
    }

    /**
     * 変動を取得する
     * 
     * @param kaiCode
     * @param tradeNo
     * @return List
     */
    public List<FaTradeDtl> getTrade(String kaiCode, String tradeNo) {
        FaTradeSearchConditon condition = new FaTradeSearchConditon();
        condition.setKaiCode(kaiCode);
        condition.setTradeNo(tradeNo);
        return getTrade(condition);
    }

    /**
     * 変動を取得する
     * 
     * @param condition
     * @return List
     */
    public List<FaTradeDtl> getTrade(FaTradeSearchConditon condition) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaTradeDtlDao dao = (FaTradeDtlDao) container.getComponent(FaTradeDtlDao.class);
        return dao.getData(condition);
    }

    /**
     * 減価償却分の変動を取得する
     * 
     * @param kaiCode
     * @param denDate
     * @return List
     */
    public List<FaTradeDtl> getDepreciationTrade(String kaiCode, Date denDate) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The fiscal year and month are derived per company from the slip date and select which
        // depreciation rows the DAO returns.
        int nendo = BizUtil.getFiscalYear(denDate, kaiCode);
        int tukido = BizUtil.getFiscalMonth(denDate, kaiCode);

        FaTradeDtlDao dao = (FaTradeDtlDao) container.getComponent(FaTradeDtlDao.class);
        List<FaTradeDtl> list = dao.getDepreciationData(kaiCode, nendo, tukido);

        FaConfig config = getFaConfig();
        // Rows are numbered in the order the DAO returns them; whenever any key differs from the
        // previous row, the counter goes up, so only adjacent rows with equal keys share a number.
        int tradeNo = 0;
        String assetKind = null;
        String depCode = null;
        String chargeDepCode = null;
        String knr1Code = null;
        String knr2Code = null;
        String knr3Code = null;
        for (FaTradeDtl tradeDtl : list) {
            // The first row always compares unequal with the null starting values and gets 1.
            // Management codes 1 to 3 only split groups when the matching slip-management link
            // flag is on in the FA config. Example: keys (A,D1), (A,D1), (B,D1) give numbers 1, 1,
            // 2.
            if (!Util.avoidNull(tradeDtl.getASSETKIND_CODE()).equals(assetKind)
                || !Util.avoidNull(tradeDtl.getDEP_CODE()).equals(depCode)
                || !Util.avoidNull(tradeDtl.getCHARGE_DEP_CODE()).equals(chargeDepCode)
                || (!Util.avoidNull(tradeDtl.getKNR_CODE_1()).equals(knr1Code) && config.isSlipManagement1Link())
                || (!Util.avoidNull(tradeDtl.getKNR_CODE_2()).equals(knr2Code) && config.isSlipManagement2Link())
                || (!Util.avoidNull(tradeDtl.getKNR_CODE_3()).equals(knr3Code) && config.isSlipManagement3Link())) {
                tradeNo++;
            }
            tradeDtl.setTRANSACT_DATE(denDate);
            tradeDtl.setTRANSACT_KBN(FaConst.TRADE_DEPRECIATION);
            // These are plain counters such as 1 and 2, not the year-prefixed numbers
            // TradeNoManager hands out.
            tradeDtl.setTRADE_NO(Integer.toString(tradeNo));
            tradeDtl.setTUKIDO_T(tukido);
            // The previous keys are updated for every row, including management codes whose link
            // flag is off; those are never compared, so this has no effect.
            assetKind = Util.avoidNull(tradeDtl.getASSETKIND_CODE());
            depCode = Util.avoidNull(tradeDtl.getDEP_CODE());
            chargeDepCode = Util.avoidNull(tradeDtl.getCHARGE_DEP_CODE());
            knr1Code = Util.avoidNull(tradeDtl.getKNR_CODE_1());
            knr2Code = Util.avoidNull(tradeDtl.getKNR_CODE_2());
            knr3Code = Util.avoidNull(tradeDtl.getKNR_CODE_3());
        }

        return list;
    }

    /**
     * 減価償却の結果をセットする
     * 
     * @param bean
     */
    public void setDeprResult(FaTradeDtl bean) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaTradeDtlDao dao = (FaTradeDtlDao) container.getComponent(FaTradeDtlDao.class);
        dao.updateDeprResult(bean);
    }

    /**
     * 伝票情報をセットする
     * 
     * @param tradeList
     * @param slip
     * @throws Exception
     */
    public void setSlip(List<FaTradeDtl> tradeList, Slip slip) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaTradeDtlDao tradeDdao = (FaTradeDtlDao) container.getComponent(FaTradeDtlDao.class);
        FaDeprDtlDao deprDao = (FaDeprDtlDao) container.getComponent(FaDeprDtlDao.class);

        for (FaTradeDtl bean : tradeList) {
            // Every row gets the same audit stamp and the account book number before it is routed
            // by kind.
            bean.setUPD_DATE(Util.getCurrentDate());
            bean.setUSR_ID(userId);
            bean.setPRG_ID(programId);
            bean.setBOOK_NO(FaConst.ACCOUNT_BOOK_NO);

            // 償却の場合は明細に対する消込処理が必要
            if (FaConst.TRADE_DEPRECIATION == bean.getTRANSACT_KBN()) {
                deprDao.updateSlipInfo(bean);
            } else {
                bean.setDEN_DATE(slip.getHeader().getDenDate());
                bean.setDEN_NO(slip.getHeader().getDenNo());
                tradeDdao.updateSlipInfo(bean);
            }
        }
    }

    /**
     * nullは0に置き換える
     * 
     * @param value
     * @return BigDecimal
     */
    protected BigDecimal avoidDecimalValue(BigDecimal value) {
        // Lets cancelTrade negate amounts without null checks; the zero it returns is the shared
        // BigDecimal.ZERO constant.
        if (value == null) {
            return BigDecimal.ZERO;
        } else {
            return value;
        }
    }

    /**
     * ユーザーIDをセットする
     * 
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * プログラムIDをセットする
     * 
     * @param programId
     */
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * FA初期マスタ情報を取得する
     * 
     * @return FA初期マスタ情報
     */
    protected FaConfig getFaConfig() {
        // The config is loaded on each call; getDepreciationTrade calls this once and reuses it
        // for all rows.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaConfigManager fm = (FaConfigManager) container.getComponent(FaConfigManager.class);
        return fm.getFaConfig();
    }
}
