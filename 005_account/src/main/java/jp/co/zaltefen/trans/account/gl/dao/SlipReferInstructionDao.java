/*
 * Declares one query that returns SlipReferInstruction rows for a company, filtered by a slip
 * number range, two begin/end date ranges, department and employee codes, two code arrays and a
 * tablespace. BEAN names the row class.
 */
package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.SlipReferInstruction;

public interface SlipReferInstructionDao {

    Class BEAN = SlipReferInstruction.class;

    /**
     * Names the twelve parameters in the method's order; keep it in step whenever the signature
     * changes.
     */
    String getSlipReferInstruction_ARGS = "strKaiCode, strBeginSwkDenNo, strEndSwkDenNo,beginSwkDenDate, endSwkDenDate, beginSwkSihaDate, endSwkSihaDate, strSwkDepCode, strSwkIraiEmpCode,strUpdateCode, strDenSyuCode, tablespace";

    public List<SlipReferInstruction> getSlipReferInstruction(
            String strKaiCode, String strBeginSwkDenNo, String strEndSwkDenNo,
            Date beginSwkDenDate, Date endSwkDenDate, Date beginSwkSihaDate,
            Date endSwkSihaDate, String strSwkDepCode,
            String strSwkIraiEmpCode, String[] strUpdateCode,
            String[] strDenSyuCode, String tablespace);

}
