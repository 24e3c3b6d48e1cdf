/*
 * Rebuilds the temporary table T_OW0080_99 for the settlement forecast. It empties the table and
 * loads last year's balances per company, vessel and CFP subject as level 0. It then rolls each
 * level up to its summary codes until a pass inserts nothing. SEQUENCE tags each level, so each
 * pass reads only the rows the previous pass added. One SQLCreator is reused and cleared between
 * statements, and any failure is rethrown as TException after the connection is closed.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;

/*
* CLASS:
*       SettlementForecastTableDataLogic
* 概要説明:
*       決算予測表一時テーブル登録するデータ
*/
public class SettlementForecastTableDataLogic{
	
	/**
	 * 決算予測表シミュレーションテーブル(一時データ)INSERT
	 * <br>会社コード、ログインユーザコード
	 * @param  cCFP - 決算予測表資料を出力するパラメーター
	 * @exception  TException - 例外
	 */
	public void insertTemporaryData(SettlementForecastCashFlowDto cCFP)
		throws TException {
		
		Connection conn = DBUtil.getConnection();
		
		SQLCreator s = new SQLCreator();
		
		try {
			// This DELETE has no WHERE clause, so it removes the rows of every login user, not
			// only the caller's.
			s.add("DELETE FROM T_OW0080_99"); 
			
			DBUtil.execute(s);
			
			s.clear();
			
			s.add("INSERT INTO T_OW0080_99 (TMP_KAICODE, TMP_VESSEL, TMP_SUBJECT, TMP_AMOUNT0, SEQUENCE, TMP_LOGIN_KAICODE, TMP_LOGIN_USRID)");
			s.add("SELECT");
			s.add("  h.KAI_CODE,");
			s.add("  h.VESSEL_CODE,");
			s.add("  l.CFP_SUBJECT_CODE,");
			// Level 0 fills only TMP_AMOUNT0, from the twelfth-month balance, and the SEQUENCE
			// value 0 marks these rows as the base level.
			s.add("  z.KRZ_ZAN_12,");
			s.add("  0,");
			s.add("  ?," , cCFP.getInstrKaiCode());
			s.add("  ?" , cCFP.getInstrUsrCode());
			s.add("  FROM OW_SHIPBUILD_HDR h");
			s.add("LEFT OUTER JOIN OW_SWK_CTL c");
			s.add("ON h.KAI_CODE = c.KAI_CODE");
			s.add("INNER JOIN KRZ_ZAN z");
			s.add("ON h.KAI_CODE = z.KAI_CODE");
			s.add("AND h.VESSEL_CODE = ");
			// VESSEL_IF picks which of the six management-code columns holds the vessel code. Any
			// other value falls back to KRZ_DEP_CODE, including NULL when the outer join finds no
			// OW_SWK_CTL row.
			s.add("      CASE c.VESSEL_IF ");
			s.add("         WHEN 1 THEN z.KRZ_KNR_CODE_1 ");
			s.add("         WHEN 2 THEN z.KRZ_KNR_CODE_2 ");
			s.add("         WHEN 3 THEN z.KRZ_KNR_CODE_3 ");
			s.add("         WHEN 4 THEN z.KRZ_KNR_CODE_4 ");
			s.add("         WHEN 5 THEN z.KRZ_KNR_CODE_5 ");
			s.add("         WHEN 6 THEN z.KRZ_KNR_CODE_6 ");
			s.add("         ELSE z.KRZ_DEP_CODE ");
			s.add("      END");
			s.add("INNER JOIN OW_KMK_LINK_MST l");
			s.add("ON z.KAI_CODE = l.KAI_CODE");
			s.add("AND z.KRZ_KMK_CODE = l.KMK_CODE");
			// NVL to a blank lets two NULL sub codes compare equal, so those rows still join.
			s.add("AND NVL(z.KRZ_HKM_CODE, ' ') = NVL(HKM_CODE, ' ')");
			s.add("AND NVL(z.KRZ_UKM_CODE, ' ') = NVL(UKM_CODE, ' ')");
			// Balances come from the year before the output year: an output year N reads KRZ_NENDO
			// N-1.
			s.add("WHERE z.KRZ_NENDO = ? - 1" , cCFP.getInnumNendo());
			
			DBUtil.execute(s);
			
			s.clear();
			
			// 集計科目ごとに階層を上げて登録する(登録件数が0件になれば終了)
			for(int i = 0; i < 99; i++){
				
				s.add("INSERT INTO T_OW0080_99 (TMP_KAICODE, TMP_VESSEL, TMP_SUBJECT, ");
				s.add("TMP_AMOUNT0, TMP_AMOUNT1, TMP_AMOUNT2, TMP_AMOUNT3, TMP_AMOUNT4, TMP_AMOUNT5, ");
				s.add("TMP_AMOUNT6, TMP_AMOUNT7, TMP_AMOUNT8, TMP_AMOUNT9, TMP_AMOUNT10, ");
				s.add("TMP_LOGIN_KAICODE, TMP_LOGIN_USRID, SEQUENCE)");
				s.add("SELECT");
				s.add("   t.TMP_KAICODE,");
				s.add("   t.TMP_VESSEL,");
				s.add("   s.CFP_SUMMARY_CODE,");
				s.add("   SUM(TMP_AMOUNT0),");
				s.add("   SUM(TMP_AMOUNT1),");
				s.add("   SUM(TMP_AMOUNT2),");
				s.add("   SUM(TMP_AMOUNT3),");
				s.add("   SUM(TMP_AMOUNT4),");
				s.add("   SUM(TMP_AMOUNT5),");
				s.add("   SUM(TMP_AMOUNT6),");
				s.add("   SUM(TMP_AMOUNT7),");
				s.add("   SUM(TMP_AMOUNT8),");
				s.add("   SUM(TMP_AMOUNT9),");
				s.add("   SUM(TMP_AMOUNT10),");
				s.add("   t.TMP_LOGIN_KAICODE,");
				s.add("   t.TMP_LOGIN_USRID,");
				// New rows get level i+1 while the WHERE reads level i. Pass 0 turns subject rows
				// into their summary codes at level 1, pass 1 rolls those up to level 2, and so
				// on.
				s.add("   ?" , i+1);
				s.add("FROM T_OW0080_99 t");
				s.add("INNER JOIN OW_CFP_KMK_SUM_MST s");
				s.add("ON t.TMP_SUBJECT = s.CFP_SUBJECT_CODE");
				s.add("WHERE t.SEQUENCE = ?" , i);
				s.add("GROUP BY ");
				s.add("  t.TMP_KAICODE,");
				s.add("  t.TMP_VESSEL,");
				s.add("  s.CFP_SUMMARY_CODE,");
				s.add("  t.TMP_LOGIN_KAICODE,");
				s.add("  t.TMP_LOGIN_USRID");
			
				// The inserted-row count ends the loop when it reaches 0. At most 99 levels are
				// built, even if the summary master keeps mapping upward.
				int e = DBUtil.execute(s);
			
				s.clear();
				
				if(e == 0)
				{
					break;
				}
			}

		
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// Runs on both success and failure, releasing the connection taken at the start.
			DBUtil.close(conn);
		}

		}
	
}
