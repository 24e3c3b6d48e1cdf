/*
 * Builds the starting values for an expense settlement input screen and checks whether a date is a
 * payable day. init picks the slip date from the closing date and today. It then reads the payment
 * method master for the method codes and derives a payment date two business days after the slip
 * date. When the classification code is not "01", it also adds a bank account code from
 * getBankCode. checkPayDate reads one calendar row for the company and date. The four DAOs arrive
 * through setters and must be set before either method runs, or the calls on them fail with a null
 * field.
 */
package jp.co.zaltefen.trans.account.ap.logic.info;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_CAL_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_HOH_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CAL_MST;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.ApHohMstParameter;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

public class ExpenseSettlementInputLogicImpl implements ExpenseSettlementInputLogic {

    /** 支払方法用Dao */
    private AP_HOH_MSTDao hohDao;

    /** 銀行用Dao */
    private AP_CBK_MSTDao cbkDao;

    /** カレンダー用Dao */
    private AP_CAL_MSTDao calDao;

    /** 社員用Dao */
    private EMP_MSTDao empDao;

    @Override
    public Map init(ApHohMstParameter param) {

        Map<String, Object> map = new HashMap<String, Object>();
        String naiCode = "";// EIデフォルト区分
        String hohCode = "";// 支払方法
        String strCloseDate = BizUtil.getCloseDate(13, param.getKaiCode());
        String strCurrentDate = DateUtil.toYMDString(Util.getCurrentDate());
        // When isSmallerThen(current, close) is false, the slip date becomes the close date;
        // otherwise it is today's date. Both values are strings produced in the same
        // DateUtil/BizUtil form.
        boolean blnfuture = Util.isSmallerThen(strCurrentDate, strCloseDate);
        // 伝票日付：締め日とシステム日付から決定
        String strSlipDate = "";
        if (!blnfuture) {
            strSlipDate = strCloseDate;
        } else {
            strSlipDate = strCurrentDate;
        }

        map.put("slipDate", strSlipDate);

        // 支払方法マスタデータを取得
        List<AP_HOH_MST> lst = hohDao.getApHohMst(param);
        // Only the first row is read even when several match. A null or empty result stores empty
        // strings, which also leaves naiCode empty for the payment date step below.
        if (lst != null && !lst.isEmpty()) {
            naiCode = Util.avoidNull(lst.get(0).getHOH_NAI_CODE());
            hohCode = Util.avoidNull(lst.get(0).getHOH_HOH_CODE());
            map.put("naiCode", naiCode);
            map.put("hohCode", hohCode);
        } else {
            map.put("naiCode", "");
            map.put("hohCode", "");
        }

        // 支払日=伝票日付の営業日＋2日
        Date date = BizUtil.getNextBusinessDay(param.getKaiCode(), strSlipDate, 2);
        // With an empty classification, neither payDate nor cbkCode is put into the map. With
        // "01", payDate holds the slip date string rather than the computed Date, so readers of
        // payDate must accept either type.
        if (!Util.isNullOrEmpty(naiCode)) {
            if (!"01".equals(naiCode)) {
                map.put("cbkCode", getBankCode(param.getKaiCode(), param.getEmpCode()));
                map.put("payDate", date);
            } else {
                // 即時払(自動設定)
                map.put("payDate", map.get("slipDate"));
            }
        }

        // tmpDate always carries the computed business day, even when payDate was set to the slip
        // date or left out.
        map.put("tmpDate", date);
        return map;
    }

    /**
     * 
     * 該当会社の銀行口座情報を取得
     * 
     * @param kaiCode
     * @param empCode
     * @return cbkCode
     */
    private String getBankCode(String kaiCode, String empCode) {
        String cbkCode = "";
        // 対象社員
        EMP_MST empMst = empDao.getEMP_MSTByKaicodeEmpcode(kaiCode, empCode);
        // 銀行口座設定条件が一定の場合、該当社員の銀行口座を取得
        if (!Util.isNullOrEmpty(empMst.getEMP_CBK_CODE())) {
            return empMst.getEMP_CBK_CODE();
        } else {// 最も若い銀行口座を取得
            List<AP_CBK_MST> lst = cbkDao.searchCommonCbkMstData(kaiCode, "", "", "", false, true, null);
            if (lst.size() > 0) {
                cbkCode = lst.get(0).getCBK_CBK_CODE();
            }
        }
        return cbkCode;
    }

    /**
     * 
     * 支払日が支払い可能かチェック チェック
     * 
     * @param kaiCode
     * @param calDATE
     * @return boolean
     */
    @Override
    public boolean checkPayDate(String kaiCode, Date calDATE) {
        // Returns true only when a row exists and CAL_HARAI is 0. A missing row counts as not
        // payable.
        AP_CAL_MST bean = calDao.getAP_CAL_MSTByKaicodeCalcode(kaiCode, calDATE);
        // 祝日/土日フラグ：0：営業日、1：祝日/休日、2：土曜日、3：日曜日
        if (!Util.isNullOrEmpty(bean)) {
            if (bean.getCAL_HARAI() == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * @param cbkDao the cbkDao to set
     */
    public void setCbkDao(AP_CBK_MSTDao cbkDao) {
        this.cbkDao = cbkDao;
    }

    /**
     * @param hohDao the hohDao to set
     */
    public void setHohDao(AP_HOH_MSTDao hohDao) {
        this.hohDao = hohDao;
    }

    /**
     * @param calDao
     */
    public void setCalDao(AP_CAL_MSTDao calDao) {
        this.calDao = calDao;
    }

    /**
     * @param empDao
     */
    public void setEmpDao(EMP_MSTDao empDao) {
        this.empDao = empDao;
    }

}
