/*
 * Rebuilds one company's and one user's rows in T_GL0290 for a foreign-currency balance
 * revaluation request. It first deletes that company and user's old rows. It then asks the
 * PKG_EXCHANGE_BALANCE component from the container to revalue balances for the requested month
 * and item code range under the program id "GL0290_WORK". Next it copies the matching
 * T_GL0290_WORK rows into T_GL0290 as detail rows with ROW_TYPE 0. Last it adds per-currency total
 * rows with ROW_TYPE 1, summed from those detail rows. The order matters because each step reads
 * what the step before it left in the tables.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外貨建残高評価替指示処理 <br>
 */
public class PKG_GL0290Impl implements PKG_GL0290 {

	/**
	 * Static, so every call and instance shares this field. doProcess keeps the caller's DTO in
	 * a local variable of the same name instead, so concurrent calls do not share it.
	 */
	private static ForeignCurrencyRevaluationBalanceInstructionDto dto = null;

	/**
	 * doProcess holds the bind values for the statement being built, in placeholder order, in a
	 * local list of the same name. It is cleared after each execute so the next statement starts empty.
	 */
	private static List args = null;

	/**
	 * 処理実行
	 * 
	 * @param paramDto
	 * @return String 実行・未実行
	 * @throws TException
	 */
	@Override
	public String doProcess(ForeignCurrencyRevaluationBalanceInstructionDto paramDto) throws TException {

		List args = new LinkedList();

		ForeignCurrencyRevaluationBalanceInstructionDto dto = new ForeignCurrencyRevaluationBalanceInstructionDto();
		// From here dto is the caller's own object, and every getter below reads it directly; a
		// null paramDto throws NullPointerException at the first getter, before any SQL runs.
		dto = paramDto;

		// 処理前にワークのデータ削除
		StringBuilder deleteTGL0290 = new StringBuilder();

		deleteTGL0290.append(" DELETE ");
		deleteTGL0290.append(" FROM   T_GL0290 ");
		deleteTGL0290.append(" WHERE  KAI_CODE = ? ");
		deleteTGL0290.append(" AND    USR_ID = ? ");

		// The delete has to come first, because the totals query further down sums every T_GL0290
		// row for this company and user with no ROW_TYPE filter; left-over detail and total rows
		// from an earlier run would otherwise be added into the new totals.
		DBUtil.execute(deleteTGL0290.toString(), new Object[] { dto.getCompanyCode(), dto.getUserCode() });

		// 残高データに対する為替評価替処理の実行
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The component comes from the singleton Seasar container, so that container must already
		// be set up when this runs.
		PKG_EXCHANGE_BALANCE logic = (PKG_EXCHANGE_BALANCE) container.getComponent(PKG_EXCHANGE_BALANCE.class);

		BalanceParam param = new BalanceParam();

		param.setCompanyCode(dto.getCompanyCode());
		param.setExchangeYMDate(dto.getExchangeYMDate());
		param.setItemCodeFrom(dto.getItemCodeFrom());
		param.setItemCodeTo(dto.getItemCodeTo());
		param.setUserCode(dto.getUserCode());
		// This id must equal the PRG_ID value bound in the detail copy below; if the two differ,
		// the copy matches no rows.
		param.setProgramId("GL0290_WORK");

		logic.exchangeBalance(param);

		// ワークに残高明細データ登録
		StringBuilder strSQL = new StringBuilder();

		// Copies 21 columns unchanged and sets ROW_TYPE to the literal 0; the trailing numbers
		// pair each insert column with its select column.
		strSQL.append("  INSERT INTO T_GL0290 ").append("\n"); // 1
		strSQL.append(" ( ").append("\n");
		strSQL.append(" KAI_CODE, ").append("\n"); // 2
		strSQL.append(" USR_ID, ").append("\n"); // 3
		strSQL.append(" KMK_CODE, ").append("\n"); // 4
		strSQL.append(" HKM_CODE, ").append("\n"); // 5
		strSQL.append(" UKM_CODE, ").append("\n"); // 6
		strSQL.append(" DEP_CODE, ").append("\n"); // 7
		strSQL.append(" TRI_CODE, ").append("\n"); // 8
		strSQL.append(" EMP_CODE, ").append("\n"); // 9
		strSQL.append(" KNR_CODE_1, ").append("\n"); // 10
		strSQL.append(" KNR_CODE_2, ").append("\n"); // 11
		strSQL.append(" KNR_CODE_3, ").append("\n"); // 12
		strSQL.append(" KNR_CODE_4, ").append("\n"); // 13
		strSQL.append(" KNR_CODE_5, ").append("\n"); // 14
		strSQL.append(" KNR_CODE_6, ").append("\n"); // 15
		strSQL.append(" CUR_CODE, ").append("\n"); // 16
		strSQL.append(" FOREIGN_BALANCE, ").append("\n"); // 17
		strSQL.append(" BEFORE_KEY_BALANCE, ").append("\n"); // 18
		strSQL.append(" RATE, ").append("\n"); // 19
		strSQL.append(" AFTER_KEY_BALANCE, ").append("\n"); // 20
		strSQL.append(" EXCHANGE_LOSS, ").append("\n"); // 21
		strSQL.append(" EXCHANGE_GAIN, ").append("\n"); // 22
		strSQL.append(" ROW_TYPE ").append("\n"); // 23
		strSQL.append(" ) ").append("\n");
		strSQL.append(" SELECT ").append("\n");
		strSQL.append(" KAI_CODE, ").append("\n"); // 2
		strSQL.append(" USR_ID, ").append("\n"); // 3
		strSQL.append(" KMK_CODE, ").append("\n"); // 4
		strSQL.append(" HKM_CODE, ").append("\n"); // 5
		strSQL.append(" UKM_CODE, ").append("\n"); // 6
		strSQL.append(" DEP_CODE, ").append("\n"); // 7
		strSQL.append(" TRI_CODE, ").append("\n"); // 8
		strSQL.append(" EMP_CODE, ").append("\n"); // 9
		strSQL.append(" KNR_CODE_1, ").append("\n"); // 10
		strSQL.append(" KNR_CODE_2, ").append("\n"); // 11
		strSQL.append(" KNR_CODE_3, ").append("\n"); // 12
		strSQL.append(" KNR_CODE_4, ").append("\n"); // 13
		strSQL.append(" KNR_CODE_5, ").append("\n"); // 14
		strSQL.append(" KNR_CODE_6, ").append("\n"); // 15
		strSQL.append(" CUR_CODE, ").append("\n"); // 16
		strSQL.append(" FOREIGN_BALANCE, ").append("\n"); // 17
		strSQL.append(" BEFORE_KEY_BALANCE, ").append("\n"); // 18
		strSQL.append(" RATE, ").append("\n"); // 19
		strSQL.append(" AFTER_KEY_BALANCE, ").append("\n"); // 20
		strSQL.append(" EXCHANGE_LOSS, ").append("\n"); // 21
		strSQL.append(" EXCHANGE_GAIN, ").append("\n"); // 22
		strSQL.append(" 0 ").append("\n");
		strSQL.append(" FROM ").append("\n");
		strSQL.append(" T_GL0290_WORK ").append("\n");
		strSQL.append(" WHERE KAI_CODE = ? ").append("\n");
		// Values are added in the same order as the placeholders appear: company code, program id,
		// user code.
		args.add(dto.getCompanyCode());
		strSQL.append(" AND  PRG_ID = ? ").append("\n");
		args.add("GL0290_WORK");
		strSQL.append(" AND  USR_ID = ? ").append("\n");
		args.add(dto.getUserCode());

		Object[] argument = args.toArray(new Object[args.size()]);
		DBUtil.execute(strSQL.toString(), argument);
		args.clear();

		// 通貨でGROUPしたデータを登録
		StringBuilder strCurSQL = new StringBuilder();

		// Each total row fills only the company, user, item, sub-item, sub-sub-item and currency
		// keys plus the sums. Department, customer, employee, the six management codes and RATE
		// are not set. For example, two detail rows with the same keys and currency and
		// FOREIGN_BALANCE values of 100 and 250 give one total row of 350 with ROW_TYPE 1.
		strCurSQL.append("  INSERT INTO T_GL0290 ").append("\n"); // 1
		strCurSQL.append(" ( ").append("\n");
		strCurSQL.append(" KAI_CODE, ").append("\n"); // 2
		strCurSQL.append(" USR_ID, ").append("\n"); // 3
		strCurSQL.append(" KMK_CODE, ").append("\n"); // 4
		strCurSQL.append(" HKM_CODE, ").append("\n"); // 5
		strCurSQL.append(" UKM_CODE, ").append("\n"); // 6
		strCurSQL.append(" CUR_CODE, ").append("\n"); // 16
		strCurSQL.append(" FOREIGN_BALANCE, ").append("\n"); // 17
		strCurSQL.append(" BEFORE_KEY_BALANCE, ").append("\n"); // 18
		strCurSQL.append(" AFTER_KEY_BALANCE, ").append("\n"); // 20
		strCurSQL.append(" EXCHANGE_LOSS, ").append("\n"); // 21
		strCurSQL.append(" EXCHANGE_GAIN, ").append("\n"); // 22
		strCurSQL.append(" ROW_TYPE ").append("\n"); // 23
		strCurSQL.append(" ) ").append("\n");
		strCurSQL.append(" SELECT ").append("\n");
		strCurSQL.append(" KAI_CODE, ").append("\n"); // 2
		strCurSQL.append(" USR_ID, ").append("\n"); // 3
		strCurSQL.append(" KMK_CODE, ").append("\n"); // 4
		strCurSQL.append(" HKM_CODE, ").append("\n"); // 5
		strCurSQL.append(" UKM_CODE, ").append("\n"); // 6
		strCurSQL.append(" CUR_CODE, ").append("\n"); // 16
		strCurSQL.append(" SUM(FOREIGN_BALANCE), ").append("\n"); // 17
		strCurSQL.append(" SUM(BEFORE_KEY_BALANCE), ").append("\n"); // 18
		strCurSQL.append(" SUM(AFTER_KEY_BALANCE), ").append("\n"); // 20
		strCurSQL.append(" SUM(EXCHANGE_LOSS), ").append("\n"); // 21
		strCurSQL.append(" SUM(EXCHANGE_GAIN), ").append("\n"); // 22
		strCurSQL.append(" 1 ").append("\n");
		strCurSQL.append(" FROM ").append("\n");
		// This reads the table it is inserting into; after the delete and the detail copy, the
		// only matching rows are ROW_TYPE 0 detail rows.
		strCurSQL.append(" T_GL0290 ").append("\n");
		strCurSQL.append(" WHERE KAI_CODE = ? ").append("\n");
		args.add(dto.getCompanyCode());
		strCurSQL.append(" AND USR_ID = ? ").append("\n");
		args.add(dto.getUserCode());
		strCurSQL.append(" GROUP BY ").append("\n");
		strCurSQL.append(" KAI_CODE, ").append("\n"); // 2
		strCurSQL.append(" USR_ID, ").append("\n"); // 3
		strCurSQL.append(" KMK_CODE, ").append("\n"); // 4
		strCurSQL.append(" HKM_CODE, ").append("\n"); // 5
		strCurSQL.append(" UKM_CODE, ").append("\n"); // 6
		strCurSQL.append(" CUR_CODE ").append("\n"); // 16

		Object[] argumentcur = args.toArray(new Object[args.size()]);
		DBUtil.execute(strCurSQL.toString(), argumentcur);
		args.clear();

		// Every run that does not throw returns an empty string.
		return "";
	}

}
