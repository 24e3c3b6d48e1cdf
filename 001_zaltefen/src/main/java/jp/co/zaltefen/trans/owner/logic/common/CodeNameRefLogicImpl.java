/*
 * Resolves a code to its name record, or to a list of matching records, by choosing one DAO query
 * from the table ID passed as findType. findName and findNameList check the same table IDs in the
 * same if-else order and pass the code, company code and optional conditions on to the matching
 * DAO method. Each table uses a different set of extra parameters. For the bank code table, both
 * methods append the other1 and other2 fields to the short and full names before returning. A
 * findType that matches no table makes both methods return null.
 */
package jp.co.zaltefen.trans.owner.logic.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.owner.dao.OW_FINDNAME_VIEWDao;
import jp.co.zaltefen.trans.owner.entity.OW_FINDNAME_VIEW;

/**
 * コード汎用参照ロジック実装
 */
public class CodeNameRefLogicImpl implements CodeNameRefLogic {

    /* コード名参照DAO */
    private OW_FINDNAME_VIEWDao dao_;

    /**
     * コンストラクタ
     * @param dao コード名参照DAO
     */
    public CodeNameRefLogicImpl(OW_FINDNAME_VIEWDao dao) {
        // The DAO is set once here and shared by both lookup methods; it is not checked, so a null
        // passed in shows up as a NullPointerException at the first lookup.
        dao_ = dao;
    }

    /**
     * コード検索処理(単一)
     * @param findType 処理区分(テーブルID)
     * @param code コード
     * @param kaiCode 会社コード
     * @param optParam1 追加条件1
     * @param optParam2 追加条件2
     * @param optParam3 追加条件3
     * @return コード情報DTO
     */
    public OW_FINDNAME_VIEW findName(String findType, String code, String kaiCode, String optParam1, String optParam2, String optParam3) {

        // Calling equals on the literal means a null findType matches no branch and falls through
        // to the final return instead of throwing.
        if ("T_KAICODE".equals(findType)) {
            // The company table is looked up by code alone; kaiCode and all three optional
            // conditions are ignored.
            return dao_.getKaiCodeEntity(code);
        } else if ("T_VESSCODE".equals(findType)) {
            return dao_.getVessCodeEntity(code, kaiCode);
        } else if ("T_TRICODE".equals(findType)) {
            return dao_.getTriCodeEntity(code, kaiCode);
        } else if ("T_KNR1CODE03".equals(findType)) {
            return dao_.getKnr1Code03Entity(code, kaiCode);
        } else if ("T_VESSCODE04".equals(findType)) {
            return dao_.getVessCode04Entity(code, kaiCode);
        } else if ("T_YOTCODE".equals(findType)) {
            // For this table optParam3 is passed where other tables take kaiCode, and optParam1
            // and optParam2 are not used.
            return dao_.getYotCodeEntity(code, optParam3);
        } else if ("T_CBKCODE".equals(findType)) {
            //銀行コード
            OW_FINDNAME_VIEW dto = dao_.getCbkCodeEntity(code, kaiCode);
            // Only a found record is changed; a null DAO result is returned as is.
            if (dto != null) {
                // Plain string concatenation: names "ABC" with other1 "01" become "ABC01", and a
                // null part is appended as the text null.
                dto.setNames(dto.getNames() + dto.getOther1());
                dto.setNamek(dto.getNamek() + dto.getOther2());
            }
            return dto;
        } else if ("T_ASSETKINDCODE".equals(findType)) {
            return dao_.getAssetKindEntity(code, kaiCode);            
        } else if ("T_TEKCODE".equals(findType)) {
            return dao_.getTekCodeEntity(code, kaiCode);
        } else if ("T_KNR1CODE".equals(findType)) {
            return dao_.getKnr1CodeEntity(code, kaiCode);
        } else if ("T_UPKAICODE".equals(findType)) {
            // Two optional conditions are forwarded for this table, and all three for T_CURKAICODE
            // below.
            return dao_.getUpKaiCodeEntity(code, kaiCode, optParam1, optParam2);
        } else if ("T_CURKAICODE".equals(findType)) {
            return dao_.getCurKaiCodeEntity(code, kaiCode, optParam1, optParam2, optParam3);
        } else if ("T_DENSYUCODE".equals(findType)) {
            return dao_.getDensyuCodeEntity(code, kaiCode);
        } else if ("T_BMNCODE".equals(findType)) {
            return dao_.getBmnCodeEntity(code, kaiCode);
        } else if ("T_KMKCODE".equals(findType)) {
            return dao_.getKmkCodeEntity(code, kaiCode);
        } else if ("T_HKMCODE".equals(findType)) {
            //補助科目コード
            return dao_.getHkmCodeEntity(code, kaiCode, optParam1);
        } else if ("T_UKMCODE".equals(findType)) {
            // The two optional conditions are passed in order after the company code.
            return dao_.getUkmCodeEntity(code, kaiCode, optParam1, optParam2);
        } else if ("T_CFPBASECODE".equals(findType)) {
            // This table and T_PLANBOOK13 are looked up by code only, without the company code.
            return dao_.getCfpBaseCodeEntity(code);
        } else if ("T_PLANBOOK13".equals(findType)) {
            return dao_.getPlanBook13Entity(code);
        } else if ("T_LENDERS05".equals(findType)) {
            return dao_.getLenders05Entity(code, kaiCode, optParam1);
        }
        // Reached for any findType not listed above, including null, so callers get null rather
        // than an exception.
        return null;
    }


    /**
     * コード検索処理(複数)
     * @param findType 処理区分(テーブルID)
     * @param code コード
     * @param names 略称(なければnull)
     * @param namek 名称(なければnull)
     * @param kaiCode 会社コード
     * @param optParam1 追加条件1
     * @param optParam2 追加条件2
     * @param optParam3 追加条件3
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @return List
     */
    public List findNameList(String findType, String code, String names, String namek,
        String kaiCode, String optParam1, String optParam2, String optParam3, String startCode, String endCode) {

        // Each branch passes the exact code, the startCode to endCode range and name filters. The
        // filters differ by table: the company table takes only the short name, not the full name
        // or company code.
        if ("T_KAICODE".equals(findType)) {
            return dao_.getKaiCodeList(code, startCode, endCode, names);
        } else if ("T_VESSCODE".equals(findType)) {
            return dao_.getVessCodeList(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_TRICODE".equals(findType)) {
            return dao_.getTriCodeList(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_KNR1CODE03".equals(findType)) {
            return dao_.getKnr1Code03List(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_VESSCODE04".equals(findType)) {
            return dao_.getVessCode04List(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_YOTCODE".equals(findType)) {
            // As in findName, optParam3 stands where kaiCode is passed for the other tables.
            return dao_.getYotCodeList(code, startCode, endCode, names, namek, optParam3);
        } else if ("T_CBKCODE".equals(findType)) {
            //銀行コード
            List list = dao_.getCbkCodeList(code, startCode, endCode, names, namek, kaiCode);
            int i = 0;
            List newList = new ArrayList();
            // Unlike the single lookup, this branch returns an empty list when the DAO returns
            // null.
            if (list != null) {
                Iterator ite = list.iterator();
                while (ite.hasNext()) {
                    OW_FINDNAME_VIEW dto = new OW_FINDNAME_VIEW();
                    // The element taken from the DAO list is itself modified, so the records in
                    // that list change in place and newList holds the same objects.
                    dto = (OW_FINDNAME_VIEW)ite.next();
                    // Same joining as in findName: the short name gets other1 and the full name
                    // gets other2.
                    dto.setNames(dto.getNames() + dto.getOther1());
                    dto.setNamek(dto.getNamek() + dto.getOther2());
                    newList.add(dto);
                    i++;
                }
                return newList;
            } else {
                return newList;
            }
        } else if ("T_ASSETKINDCODE".equals(findType)) {
            return dao_.getAssetKindList(code, startCode, endCode, names, namek, kaiCode);
       } else if ("T_TEKCODE".equals(findType)) {
            return dao_.getTekCodeList(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_KNR1CODE".equals(findType)) {
            return dao_.getKnr1CodeList(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_UPKAICODE".equals(findType)) {
            return dao_.getUpKaiCodeList(code, startCode, endCode, names, namek, kaiCode, optParam1, optParam2);
        } else if ("T_CURKAICODE".equals(findType)) {
            return dao_.getCurKaiCodeList(code, startCode, endCode, names, namek, kaiCode, optParam1, optParam2, optParam3);
        } else if ("T_DENSYUCODE".equals(findType)) {
            return dao_.getDensyuCodeList(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_BMNCODE".equals(findType)) {
            return dao_.getBmnCodeList(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_KMKCODE".equals(findType)) {
            return dao_.getKmkCodeList(code, startCode, endCode, names, namek, kaiCode);
        } else if ("T_HKMCODE".equals(findType)) {
            //補助科目コード
            return dao_.getHkmCodeList(code, startCode, endCode, names, namek, kaiCode, optParam1);
        } else if ("T_UKMCODE".equals(findType)) {
            return dao_.getUkmCodeList(code, startCode, endCode, names, namek, kaiCode, optParam1, optParam2);
        } else if ("T_CFPBASECODE".equals(findType)) {
            // In list mode too, this table and T_PLANBOOK13 take no company code or optional
            // conditions.
            return dao_.getCfpBaseCodeList(code, startCode, endCode, names, namek);
        } else if ("T_PLANBOOK13".equals(findType)) {
            return dao_.getPlanBook13List(code, startCode, endCode, names, namek);
        } else if ("T_LENDERS05".equals(findType)) {
            return dao_.getLenders05List(code, startCode, endCode, names, namek, kaiCode, optParam1);
        }
        // An unknown or null findType returns null here, whereas the bank branch returns an empty
        // list when nothing is found.
        return null;
    }
}
