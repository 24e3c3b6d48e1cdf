/*
 * Declares the operations behind overseas remittance requests: reading file and detail rows,
 * writing edited rows back, loading remittance-purpose choices and their names, looking up bank
 * master rows, and building the fixed-width transfer file text.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;

public interface AbroadRemittanceRequestData {
    public List<Object> getFileData(String aStrkaiCode, String aStrSUpd);

    public List<Object> getDetailData(Map<String, Object> map, String aStrSUpd); 

    public void updateFile(Map<String, Object> aMapArr, List aListCells);

    public List<Object> getCombo();

    public String getFBFile(Map<String, Object> map, Map aMap);
    
    public AP_CBK_MST getCbkMst(String aScode,String aScbkcode);
    
    public BNK_MST getBnkMst(String aSbnkcode, String aSstncode);
    
    public String getRemittancePurpose(String aStrCode);
}
