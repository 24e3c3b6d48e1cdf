/*
 * Builds interface journal rows from two krzZanKmkMstDao queries and inserts them through that
 * same DAO. readBalance first deletes the year's existing rows through pcIfSwkDatDao, then inserts
 * one row per record from the first query. readJournal does not delete. It reads the second query,
 * sets each row's slip date to the first of its month, and merges rows sharing toString output and
 * year-month by summing their amounts before inserting. Calling readJournal without readBalance
 * therefore adds to whatever rows remain.
 */
package jp.co.zaltefen.trans.account.pc.logic.another.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.KrzZanKmkMstDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_IF_SWK_DATDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_IF_SWK_DAT;
import jp.co.zaltefen.trans.account.pc.logic.another.JournalBalanceUptakeLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class JournalBalanceUptakeLogicGLImpl implements JournalBalanceUptakeLogic {

    // 他システムデータ伝票データDAO
    PC_IF_SWK_DATDao pcIfSwkDatDao = null;

    // 繰越残高科目DAO
    KrzZanKmkMstDao krzZanKmkMstDao = null;

    /**
     * setter
     * 
     * @param pcIfSwkDatDao セット pcIfSwkDatDao
     */
    public void setPcIfSwkDatDao(PC_IF_SWK_DATDao pcIfSwkDatDao) {
        this.pcIfSwkDatDao = pcIfSwkDatDao;
    }

    /**
     * setter
     * 
     * @param krzZanKmkMstDao セット krzZanKmkMstDao
     */
    public void setKrzZanKmkMstDao(KrzZanKmkMstDao krzZanKmkMstDao) {
        this.krzZanKmkMstDao = krzZanKmkMstDao;
    }

    /**
     * 他システムから連携したデータを削除する
     * 
     * @param conditonMap
     */
    private void deletePcIfSwkDat(Map conditonMap) {
        String loginKaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
        String krzNendo = Util.avoidNull(conditonMap.get("swkNendo"));
        // The input kind passed to the delete is always 0.
        int inpKbn = 0;
        this.pcIfSwkDatDao.deletePcIfSwkDatnendo(krzNendo, loginKaiCode, inpKbn);
    }

    /**
     * 残高データの取込を行う
     * 
     * @param conditonMap
     * 
     * @throws Exception
     */
    public void readBalance(Map conditonMap) throws Exception {

        // 他システムから連携したデータを削除する
        this.deletePcIfSwkDat(conditonMap);

        // String.valueOf turns a missing swkNendo into the text "null" instead of throwing.
        String swkNendo = String.valueOf(conditonMap.get("swkNendo"));
        List krzZanKmkMstList = this.krzZanKmkMstDao.get1OutPutData(swkNendo);

        if (krzZanKmkMstList != null) {
            for (int i = 0; i < krzZanKmkMstList.size(); i++) {
                PC_IF_SWK_DAT pcIfSwkDat = (PC_IF_SWK_DAT) krzZanKmkMstList.get(i);
                // The slip date is the row's date string with "/12/31" appended, e.g. "2023"
                // becomes 2023/12/31.
                Date swk_den_date =
                    DateUtil.toYMDDate(pcIfSwkDat.getSTR_SWK_DEN_DATE() + "/12/31");
                pcIfSwkDat.setSWK_DEN_DATE(swk_den_date);
                // The slip number is year, a literal "0", then department code, e.g. 2023 and
                // "100" give "20230100".
                pcIfSwkDat.setSWK_DEN_NO(pcIfSwkDat.getSWK_NENDO() + "0" +
                    pcIfSwkDat.getSWK_DEP_CODE());
                pcIfSwkDat.setSWK_UKE_DATE(DateUtil.toYMDDate(Util.getCurrentDate()));
                // Rows are inserted through krzZanKmkMstDao, not pcIfSwkDatDao.
                this.krzZanKmkMstDao.insert(pcIfSwkDat);
            }
        }

    }

    /**
     * 伝票データの取込を行う
     * 
     * @param conditonMap
     * @throws Exception
     */
    public void readJournal(Map conditonMap) throws Exception {

        String swkNendo = String.valueOf(conditonMap.get("swkNendo"));
        List krzZanKmkMstList = this.krzZanKmkMstDao.get2OutPutData(swkNendo);
        // tmpMap holds one merged row per grouping key.
        Map tmpMap = new HashMap();

        if (krzZanKmkMstList != null) {
            PC_IF_SWK_DAT pcIfSwkDat = null;
            String tmpString = "";
            String tmpYm = "";
            PC_IF_SWK_DAT tmpPcIfSwkDat = null;
            for (int i = 0; i < krzZanKmkMstList.size(); i++) {
                pcIfSwkDat = (PC_IF_SWK_DAT) krzZanKmkMstList.get(i);
                pcIfSwkDat.setSWK_UKE_DATE(DateUtil.toYMDDate(Util.getCurrentDate()));
                // The slip number joins year, month and department code with no separator.
                pcIfSwkDat.setSWK_DEN_NO(Util.avoidNull(pcIfSwkDat.getSWK_NENDO()) +
                    Util.avoidNull(pcIfSwkDat.getSWK_TUKIDO()) + pcIfSwkDat.getSWK_DEP_CODE());
                tmpYm = DateUtil.toYMString(pcIfSwkDat.getDAT_SWK_DEN_DATE());
                // The slip date moves to the first of its month, so rows from the same month share
                // one date.
                pcIfSwkDat.setSWK_DEN_DATE(DateUtil.toYMDDate(tmpYm + "/01"));
                // Rows merge only when both their toString output and their year-month match.
                tmpString = pcIfSwkDat.toString() + tmpYm;
                tmpPcIfSwkDat = (PC_IF_SWK_DAT) tmpMap.get(tmpString);
                if (tmpPcIfSwkDat == null) {
                    tmpMap.put(tmpString, pcIfSwkDat);
                } else {
                    // The amount is added into the first row seen for the key. A null amount on
                    // either row makes this throw NullPointerException.
                    tmpPcIfSwkDat.setSWK_KIN(tmpPcIfSwkDat.getSWK_KIN().add(pcIfSwkDat.getSWK_KIN()));
                    tmpMap.put(tmpString, tmpPcIfSwkDat);
                }
            }

            // Rows are inserted in HashMap key order, not query order.
            Object[] o = tmpMap.keySet().toArray();
            Object value = null;
            for (int i = 0; i < o.length; i++) {
                value = tmpMap.get(o[i]);
                this.krzZanKmkMstDao.insert((PC_IF_SWK_DAT) value);
            }
        }
    }
}
