/*
 * Produces the bytes of the trial balance workbook from T_PC_BALANCE records. For the given
 * company code, the constructor resolves the base currency's decimal places and the auxiliary and
 * breakdown item names; the names come through PC_CMP_MSTDao from the Seasar2 container. getReport
 * passes these to a new layout object. For the by-management type it pivots the records by
 * company; for the other types it selects fixed columns. It then returns the workbook binary.
 * setDisplayLevel is read only when getReport runs, so it must be called before it.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.dao.PC_CMP_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.T_PC_BALANCE;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 試算表出力指示 Excel出力
 */
public class ConsolidatedTrialBalanceOutputInstructionExcelLogic extends ExcelEntityLogic {

    /** 試算表出力指示 試算表 */
    public static final int TYPE_TRIAL_BALANCE = 1;

    /** 試算表出力指示 損益 */
    public static final int TYPE_INCOME_STATEMENT = 2;

    /** 試算表出力指示 貸借 */
    public static final int TYPE_BALANCE_SHEET = 3;

    /** 試算表出力指示 管理別出力 */
    public static final int TYPE_TRIAL_BALANCE_BY_MANAGEMENT = 4;

    /** 言語コード */
    private String lang;

    /** 種類（1:試算表,2:損益,3:貸借,4:管理別試算表） */
    private int type;
	
	/** 表示レベル（0,科目,1,補助,2,内訳） */
    private int despLevel = 0;

    /** 補助科目名 */
    private String strHkmName = "";

    /** 内訳科目名 */
    private String strUkmName = "";
	
	/** 通貨の小数点 */
	private int digit = 0;

    /**
     * ｺﾝｽﾄﾗｸﾀ
     * 
     * @param lang 言語コード
     * @param kaiCode 会社コード
     * @param type 試算表出力指示対象
     */
    public ConsolidatedTrialBalanceOutputInstructionExcelLogic(String lang, String kaiCode, int type) {
    	this.lang = lang;
    	this.type = type;

        // 基軸通貨の小数点桁数
        digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        PC_CMP_MSTDao pcCmpMstDao = (PC_CMP_MSTDao) container.getComponent(PC_CMP_MSTDao.class);
        // The DAO comes from the singleton Seasar2 container. When no company row is found, both
        // item names below stay empty.
        PC_CMP_MST cmpMstBean = pcCmpMstDao.getPC_CMP_MSTByKaicode(kaiCode);
        // 補助科目名
        strHkmName = cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_HKM_NAME()) : "";
        // 内訳科目名
        strUkmName = cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_UKM_NAME()) : "";
    }

    /**
     * 表示レベルを設定します
     * 
     * @param intFlag
     */
    public void setDisplayLevel(int intFlag) {
    	// Level 0 shows items only, 1 adds auxiliary items and 2 adds breakdown items. The level
    	// shapes both the header and the columns getList selects.
    	despLevel = intFlag;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.excel.ExcelEntityLogic#getReport(java.util.Map,
     *      java.util.List)
     */
    @Override
    public byte[] getReport(Map condition, List<Object> recordIte) throws TException {

        ConsolidatedTrialBalanceOutputInstructionExcel layout = new ConsolidatedTrialBalanceOutputInstructionExcel(
					lang, type, despLevel);
        // The item names and decimal places must reach the layout before any report method runs,
        // because the header and the amount formatting read them there.
        layout.setHKMName(strHkmName);
        layout.setUKMName(strUkmName);
		layout.setDigit(digit);
		// 管理別試算表印刷処理
		if (type == TYPE_TRIAL_BALANCE_BY_MANAGEMENT) {

            List<List> resultData = new ArrayList<List>();
            for (int i = 0; i < recordIte.size(); i++) {
                // createReport1 recognises amounts only by their BigDecimal type, so here the
                // record values keep their object types and are not converted to strings.
                resultData.add(i, ((T_PC_BALANCE) recordIte.get(i)).toObjectArray());
            }

            List<List> list = null;

            // Display level 0, 1 and any other value map to conditions 1, 2 and 3. The condition
            // decides how many code and name columns lead each pivoted row.
            if (despLevel == 0) {
                // 科目
                list = layout.convertColums2Rows(resultData, 1);
            } else if (1 == despLevel) {
                // 補助
                list = layout.convertColums2Rows(resultData, 2);
            } else {
                // 内訳
                list = layout.convertColums2Rows(resultData, 3);
            }
            // Excelを作成
            layout.createReport1(list);
        } else {

            List<List> cells = new ArrayList<List>();
			// getList gives the record positions to output, in header order. Every record must be
			// a T_PC_BALANCE, or the cast throws ClassCastException.
			List listCol = this.getList();
            for (int row = 0; row < recordIte.size(); row++) {

                T_PC_BALANCE tPcBalance = (T_PC_BALANCE) recordIte.get(row);
                List dataIte = tPcBalance.toObjectArray();

                List<String> colum = new ArrayList<String>();
                for (int col = 0; col < listCol.size(); col++) {
                    int index = (Integer) listCol.get(col);
                    // Each chosen value becomes a string through Util.avoidNullNT. createReport
                    // later parses the last five of them as numbers.
                    colum.add(Util.avoidNullNT(dataIte.get(index)));
                }

                cells.add(row, colum);
            }
            // Excelを作成
            layout.createReport(cells);

        }

        try {
        	return layout.getBinary();

        } catch (IOException e) {
        	// An IOException from producing the workbook bytes is rethrown wrapped in TException.
        	TException te = new TException(e);
        	throw te;
        }
    }

    /**
     * 試算表出力指示のEXCEL出力の列ﾘｽﾄ設定
     * 
     * @return 列ﾘｽﾄ
     */
    private List getList() {
        // 出力対象列を取得
        List<Integer> listColum = new ArrayList<Integer>();

        // Elements 3 to 6 are always output and fill the first four headers. Elements 7 and 8 are
        // added for any nonzero level, and 9 and 10 for levels other than 0 and 1. Elements 19 to
        // 23 are the five amounts and stay last, because createReport formats the last five
        // columns as amounts. At level 1 this gives 3 to 8 and 19 to 23, eleven columns for eleven
        // headers.
        listColum.add(3);
        listColum.add(4);
        listColum.add(5);
        listColum.add(6);

        if (despLevel != 0) {
            listColum.add(7);
            listColum.add(8);
            if (1 != despLevel) {
                listColum.add(9);
                listColum.add(10);
            }
        }
        listColum.add(19);
        listColum.add(20);
        listColum.add(21);
        listColum.add(22);
        listColum.add(23);
        return listColum;
    }

}
