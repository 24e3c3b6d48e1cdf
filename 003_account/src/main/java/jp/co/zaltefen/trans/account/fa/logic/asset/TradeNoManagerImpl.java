/*
 * Hands out new trade numbers for a company as the fiscal year followed by a padded sequence. The
 * one-argument form asks FaCloseManager for the current fiscal year and calls the two-argument
 * form, which reads the highest stored number for that year and passes it to getNewNo to be
 * incremented.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.dao.FaTradeDtlDao;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.close.FaCloseManager;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 変動NO取得マネージャ
 */
public class TradeNoManagerImpl implements TradeNoManager {

    /**
     * 変動NOを取得する
     * 
     * @param kaiCode
     * @return String
     */
    public String getTradeNo(String kaiCode) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaCloseManager cm = (FaCloseManager) container.getComponent(FaCloseManager.class);
        int currentNendo = cm.getCurrentNendo(kaiCode);
        return getTradeNo(kaiCode, currentNendo);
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
        FaTradeDtlDao dao = (FaTradeDtlDao) container.getComponent(FaTradeDtlDao.class);
        FaTradeDtl bean = dao.getMaxNoTrade(kaiCode, nendo);

        // With no row for the year, or a blank number, counting starts at zero, so the first
        // number uses sequence 1.
        String lastNo = "0";
        if (bean != null && !Util.isNullOrEmpty(bean.getTRADE_NO())) {
            lastNo = bean.getTRADE_NO();
        }

        // The whole stored number, year prefix included, is what getNewNo increments; only the
        // result of rightBX with width 10 follows the year.
        lastNo = Integer.toString(nendo) + getNewNo(10, lastNo);
        return lastNo;
    }

    /**
     * 次のNO採番
     * 
     * @param keta
     * @param lastNo
     * @return String
     */
    private String getNewNo(int keta, String lastNo) {
        BigDecimal no = new BigDecimal(lastNo);
        no = no.add(new BigDecimal(1));

        // Twenty zeros are put in front before the width cut, e.g. lastNo "0" becomes 1, giving
        // twenty zeros followed by "1".
        String newNo = "00000000000000000000" + no.toString();

        newNo = StringUtil.rightBX(newNo, keta);
        return newNo;
    }

}
