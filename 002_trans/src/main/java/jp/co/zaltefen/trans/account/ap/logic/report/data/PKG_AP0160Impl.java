/*
 * Turns the payment slip lines stored in AP_DEN_DAT for one company and one UTK_NO into journal
 * data: SWK_DTL line rows, GL_SWK_HDR header rows, AP_ADJ_DAT rows for certain payment methods,
 * and a slip-number update on AP_ZAN. doProcess reads the lines ordered by slip and line number,
 * works out a block of slip numbers from BizUtil.getSlipNo, and assigns the next one each time a
 * line number 1 starts a slip. Lines of the own company are posted directly. Lines booked to up to
 * two other companies are also summed per company and, once their slip is over, balanced by paired
 * inter-company rows whose accounts AP0160 reads from KTK_MST. AP0160 hands its codes back through
 * the sKtk* fields, which doProcess reads right after each call, so two runs sharing one instance
 * at the same time would overwrite each other's codes. Every timestamp one instance writes comes
 * from the sysdate field.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PKG_AP0160Impl implements PKG_AP0160 {

	/** エラーメッセージ */
	private String outMsg = null;

	/** ｼｽﾃﾑ日付 */
	private Timestamp sysdate = new Timestamp(Util.getCurrentDate().getTime());

	/** パッケージ引数 */
	private AP0160Param pkgParam = null;

	/**
	 * Account code from the latest AP0160 call, or null when that call found no KTK_MST row.
	 * doProcess raises W00187 whenever this is null or empty after a lookup.
	 */
	String sKtkKmk = null;

	/**
	 * Sub-account code from the latest AP0160 call. Unlike the account and department codes, an
	 * empty value here is accepted.
	 */
	String sKtkHkm = null;

	/**
	 * Breakdown code from the latest AP0160 call. It is null after a lookup that found no row, and
	 * an empty value is accepted.
	 */
	String sKtkUkm = null;

	/**
	 * Department code from the latest AP0160 call. Like the account code, it must be non-empty
	 * after each lookup or doProcess raises W00187.
	 */
	String sKtkDep = null;

	/**
	 * KTK_MSTから勘定科目、補助科目、内訳科目、部門コードを取得する
	 * 
	 * @param param
	 * @throws TException
	 */
	public void AP0160(AP0160Param param) throws TException {
		PreparedStatement statement = null;
		Connection con = null;

		try {

			// Each lookup opens its own connection and releases it in the finally block, so the
			// many calls made during one doProcess run do not hold connections between them.
			con = DBUtil.getConnection();

			// SQLを作成
			StringBuilder sql = new StringBuilder();

			sql.append("").append("\n");
			sql.append(" SELECT  ktk_kmk_code,ktk_hkm_code,ktk_ukm_code,ktk_dep_code").append("\n");
			sql.append(" FROM KTK_MST");
			// KAI_CODE is the company whose master is searched and KTK_KAI_CODE is the partner
			// company. doProcess calls this once each way round to get the accounts on both sides
			// of an inter-company balance.
			sql.append(" WHERE KAI_CODE=? ");
			sql.append(" AND KTK_KAI_CODE= ? ");
			statement = DBUtil.createPreparedStatement(con, sql.toString(), new Object[] { param.getInCmpCode(),
			        param.getInKtkCode() });
			ResultSet rs = statement.executeQuery();
			// Only the first matching row is read; any further rows are ignored. The parameter's
			// output codes are set only when a row exists and otherwise keep whatever they held.
			if (rs.next()) {
				param.setOutKmkCode(Util.avoidNull(rs.getString(1)));
				param.setOutHkmCode(Util.avoidNull(rs.getString(2)));
				param.setOutUkmCode(Util.avoidNull(rs.getString(3)));
				param.setOutDepCode(Util.avoidNull(rs.getString(4)));
				sKtkKmk = Util.avoidNull(rs.getString(1));
				sKtkHkm = Util.avoidNull(rs.getString(2));
				sKtkUkm = Util.avoidNull(rs.getString(3));
				sKtkDep = Util.avoidNull(rs.getString(4));
			} else {
				// Clearing the fields matters. Without it, a lookup that finds nothing would leave
				// the previous call's codes in place, and doProcess would post to those accounts
				// instead of raising W00187.
				sKtkKmk = null;
				sKtkHkm = null;
				sKtkUkm = null;
				sKtkDep = null;
			}
			rs.close();

			DBUtil.close(statement);

		} catch (SQLException e) {
			// Any SQL failure is reported as E00015 with the original exception attached. The
			// connection is still closed by the finally block.
			throw new TException(e, "E00015", new Object[] {});
		} finally {
			DBUtil.close(con);
		}
	}

	/**
	 * 支払伝票データから仕訳データを作成する
	 * 
	 * @param param
	 * @return 処理結果
	 * @throws TException
	 */
	@Override
	public Map<String, Object> doProcess(PRO_AP0160Param param) throws TException {
		// Only OUTSTATUS "0" is ever put into the map, and only on the success path. Every failure
		// leaves the method as a TException instead.
		Map<String, Object> mapMsg = new HashMap<String, Object>();

		PreparedStatement statementc1 = null;
		PreparedStatement statementBeg = null;
		PreparedStatement statementc1cnt = null;

		// Three connections exist at once: conc1 feeds the slip lines, conc1cnt feeds the slip
		// count, and conBeg serves the per-line counter-account lookup and is reopened for every
		// line.
		Connection conc1 = null;
		ResultSet rsc1 = null;
		Connection conBeg = null;
		ResultSet rsBeg = null;
		Connection conc1cnt = null;
		ResultSet rsc1cnt = null;

		try {
			/* 支払伝票データ抽出 */
			conc1 = DBUtil.getConnection();

			StringBuilder sqlc1 = new StringBuilder();
			conBeg = DBUtil.getConnection();

			sqlc1.append("").append("\n");
			sqlc1.append("SELECT dat.KAI_CODE, DEN_DEN_NO,DEN_GYO_NO,DEN_SIHA_KBN,DEN_DEN_DATE, ").append("\n");
			sqlc1.append("DEN_TEK_CODE,DEN_TEK,DEN_KMK_CODE,	DEN_HKM_CODE,DEN_UKM_CODE, ").append("\n");
			sqlc1.append("DEN_DEP_CODE,DEN_DC_KBN,DEN_SIHA_CODE,DEN_IRAI_DEP_CODE,DEN_KIN, ").append("\n");
			sqlc1.append("DEN_ZEI_KBN,DEN_ZEI_KIN,DEN_ZEI_CODE,DEN_ZEI_RATE,DEN_HOH_CODE, ").append("\n");
			sqlc1.append("DEN_UKE_DEP_CODE,DEN_UTK_NO,DEN_CUR_CODE,DEN_IN_KIN,DEN_K_KAI_CODE, ").append("\n");
			sqlc1.append("DEN_CBK_CODE,DEN_TJK_CODE,HOH_HOH_CODE,HOH_HOH_NAME,HOH_HOH_NAME_K, ").append("\n");
			sqlc1.append("HOH_KMK_CODE,HOH_HKM_CODE,HOH_UKM_CODE,HOH_DEP_CODE,HOH_SIH_KBN, ").append("\n");
			sqlc1.append("HOH_NAI_CODE,STR_DATE,END_DATE ").append("\n");
			// The LEFT JOIN with AP_HOH_MST on company and payment method code keeps lines whose
			// method has no master row; their HOH_* columns then come back null.
			sqlc1.append("FROM AP_DEN_DAT dat  LEFT JOIN AP_HOH_MST hoh ").append("\n");
			sqlc1.append("ON dat.kai_code=hoh.kai_code ").append("\n");
			sqlc1.append("AND	dat.DEN_HOH_CODE = hoh.HOH_HOH_CODE ").append("\n");
			sqlc1.append("WHERE dat.KAI_CODE = ? ").append("\n");
			sqlc1.append("AND	dat.DEN_UTK_NO	= ? ").append("\n");
			// The main loop relies on this order. A line number of 1 is taken as the start of a
			// new slip, and the totals collected for the slip before it are written out at that
			// point.
			sqlc1.append("ORDER BY DEN_DEN_NO,	DEN_GYO_NO").append("\n");
			statementc1 = DBUtil.createPreparedStatement(conc1, sqlc1.toString(), new Object[] { param.getInCmpCode(),
			        param.getInUtkNo() });
			rsc1 = statementc1.executeQuery();

		} catch (SQLException e) {
			// Only the two connections opened so far are released before the exception leaves; the
			// result sets have not been created yet.
			closeConnections(conc1, conBeg);
			throw new TException(e, "E00015", new Object[] {});
		}

		try {
			conc1cnt = DBUtil.getConnection();

			StringBuilder sqlc1cnt = new StringBuilder();
			sqlc1cnt.append("").append("\n");
			// Uses the same join and filter as the line query, grouped so that there is one row
			// per distinct pair of slip number and slip date. The number of rows decides how many
			// slip numbers are requested.
			sqlc1cnt.append(" SELECT	DEN_DEN_NO, DEN_DEN_DATE").append("\n");
			sqlc1cnt.append("FROM AP_DEN_DAT dat LEFT JOIN AP_HOH_MST hoh ON ").append("\n");
			sqlc1cnt.append(" dat.KAI_CODE	=	hoh.KAI_CODE").append("\n");
			sqlc1cnt.append(" AND	dat.DEN_HOH_CODE = hoh.HOH_HOH_CODE").append("\n");
			sqlc1cnt.append(" WHERE	dat.KAI_CODE = ? ").append("\n");
			sqlc1cnt.append(" AND	DEN_UTK_NO	 = ?	").append("\n");
			sqlc1cnt.append("GROUP BY DEN_DEN_NO, DEN_DEN_DATE").append("\n");
			statementc1cnt = DBUtil.createPreparedStatement(conc1cnt, sqlc1cnt.toString(), new Object[] {
			        param.getInCmpCode(), param.getInUtkNo() });
			rsc1cnt = statementc1cnt.executeQuery();

		} catch (SQLException e) {
			// All three connections are released here because the line query has already succeeded
			// on conc1.
			closeConnections(conc1, conBeg, conc1cnt);
			throw new TException(e, "E00015", new Object[] {});
		}

		/* 変数設定 */
		String sDenNo = null;
		// Counts every slip line processed, whether it was booked to the own company or to another
		// company.
		int nUpdCnt = 0;
		// 年
		int nNen = 0;
		// 月
		int nTuki = 0;

		// Running line number of the own company's SWK_DTL rows within the current slip. It is
		// reset to 0 at each slip start and raised before each own-company insert, so the first
		// row gets 1; the own-side balancing rows continue the same count.
		int A_GYONO = 0;

		// Payee code of the first other-company line in the current slip. It is written as
		// SWK_TRI_CODE on the balancing rows and on the B and C headers.
		String A_SIHA_CODE = null;

		// Currency of the first other-company line in the slip. It is used on all balancing rows
		// and on the B and C headers.
		String A_CUR_CODE = null;

		// Date of the first other-company line in the slip. The balancing rows and the B and C
		// headers use it as their slip date, while the per-line rows use each line's own date.
		Timestamp A_DENDATE = null;

		// Sum of DEN_KIN over the slip's lines seen before its first line with DEN_DC_KBN 1. That
		// line then writes the sum as the own-company header amount.
		BigDecimal A_KIN = BigDecimal.ZERO;

		// Same running sum as A_KIN, taken over DEN_IN_KIN, and written as SWK_IN_KIN on the
		// own-company header.
		BigDecimal A_IN_KIN = BigDecimal.ZERO;

		// Stays 0 until the own-company GL_SWK_HDR for the current slip is written, then becomes
		// 1. It is reset at each slip start, so each slip gets at most one such header.
		int A_FLG = 0;

		// First company other than the own one found on the current slip's lines. Null or empty
		// means no such line has been seen yet, and nothing is flushed for B.
		String B_KAICODE = null;

		// Line number given to the latest B line. It is reset to 1 at each slip start, so B's
		// balancing row takes B_GYONO + 1, one past the last B line.
		int B_GYONO = 0;

		// DEN_DC_KBN of the first B line. The own-side balancing row keeps this value, while B's
		// row gets it flipped.
		int B_DCKBN = 0;

		// Summary text for B's balancing rows and header. It is the DEN_TEK of the slip's first
		// line, not of a B line.
		String B_TEK = null;

		// Sum of DEN_IN_KIN over every B line in the slip. It is used for the SWK_IN_KIN of both
		// balancing rows and of B's header.
		BigDecimal B_IN_KIN = BigDecimal.ZERO;

		// Sum of DEN_KIN over every B line in the slip. It is used as the amount of both balancing
		// rows and of B's header.
		BigDecimal B_KIN = BigDecimal.ZERO;

		// The C_ variables play the same roles as the B_ ones for a second other company. A third
		// distinct company on one slip stops the run with W00187.
		String C_KAICODE = null;

		int C_GYONO = 0;

		BigDecimal C_KIN = BigDecimal.ZERO;

		BigDecimal C_IN_KIN = BigDecimal.ZERO;

		int C_DCKBN = 0;

		String C_TEK = null;

		// Data class, "25" or "26" depending on the payment class. It is written on every SWK_DTL
		// and GL_SWK_HDR row and also selects the DEN_SYU_MST row.
		String sDataKbn = null;

		String sSysKbn = null;

		// Count of trailing serial digits in a slip number, taken from CMP_MST.AUTO_NO_KETA.
		int numDenNoKeta = 0;

		// Lowest slip type code found in DEN_SYU_MST for the company, system class AP and the
		// chosen data class.
		String sDenSyu = null;

		// Number of slip number and date pairs in the batch, which is also the number of slip
		// numbers requested.
		int numDenCnt = 0;

		// Slip number text in front of the serial digits, trimmed. It stays null when the batch
		// has no lines.
		String strDenPreFix = null;

		// Serial part of the slip number assigned most recently. It starts one below the first
		// serial to hand out and is raised by one at each slip start.
		int numDenNumber = 0;

		// DEN_TEK of the current slip's first line, kept for the headers and for the balancing
		// summary.
		String strDenTek = null;

		// Payment class "00" maps to data class "25" and any other value to "26". The system class
		// is "AP" either way.
		if (param.getInSihaKbn().equals("00")) {
			sDataKbn = "25";
			sSysKbn = "AP";
		} else {
			sDataKbn = "26";
			sSysKbn = "AP";
		}

		// 従業員コード
		String sEMPCODE = null;
		// The DAOs are taken from the Seasar S2 container singleton rather than created here.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		USR_MSTDao usrMstDao = (USR_MSTDao) container.getComponent(USR_MSTDao.class);
		// The input user must exist in USR_MST for the company. Its employee code becomes
		// SWK_IRAI_EMP_CODE on every header this run writes.
		USR_MST usrmst = usrMstDao.getUSR_MSTByKaicodeUsrcode(param.getInCmpCode(), param.getInInpUsrCode());
		if (usrmst == null) {
			closeConnections(conc1, conBeg, conc1cnt);
			// The slip-line result sets stay open here; only the connections are closed before the
			// warning leaves.
			throw new TException("W00084", new Object[] { "従業員コード", param.getInCmpCode() });
		} else {
			sEMPCODE = usrmst.getEMP_CODE();
		}

		// 会社マスタから伝票番号の自動採番桁数を取得する
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		CMP_MST cmpmst = cmpMstDao.getCMP_MST_ByKaicode(param.getInCmpCode());
		if (cmpmst == null) {
			closeConnections(conc1, conBeg, conc1cnt);
			throw new TException("W00084", new Object[] { "C00910", param.getInCmpCode() });
		} else {
			// AUTO_NO_KETA is the digit count used both to split the number from BizUtil.getSlipNo
			// and to rebuild each slip number.
			numDenNoKeta = (Integer) avoidOtherNull(cmpmst.getAUTO_NO_KETA());
		}

		// 伝票種を取得する
		PreparedStatement statement = null;
		Connection con = null;
		try {

			con = DBUtil.getConnection();

			// SQLを作成
			StringBuilder sql = new StringBuilder();

			sql.append("").append("\n");
			// MIN picks the lowest slip type code among the rows matching company, system class AP
			// and data class.
			sql.append(" SELECT	MIN(DEN_SYU_CODE) as denCode").append("\n");
			sql.append("FROM	DEN_SYU_MST").append("\n");
			sql.append("WHERE	KAI_CODE = ?").append("\n");
			sql.append("AND	  SYS_KBN	= 'AP' ").append("\n");
			sql.append("AND	DATA_KBN = ?").append("\n");
			sql.append("").append("\n");
			statement = DBUtil.createPreparedStatement(con, sql.toString(),
			        new Object[] { param.getInCmpCode(), sDataKbn });
			ResultSet rs = statement.executeQuery();
			// 結果を取得する
			if (rs.next()) {
				sDenSyu = Util.avoidNull(rs.getString("denCode"));
			} else {
				if (param.getInSihaKbn().equals("00")) {
					// The warning code follows the payment class, matching the data class chosen
					// above.
					outMsg = "W00185";
				} else {
					outMsg = "W00186";
				}
				closeConnections(conc1, conBeg, conc1cnt);
				// This TException is not caught by the SQLException handler below, so it leaves
				// the method directly; the finally block still closes con.
				throw new TException(outMsg);
			}

			rs.close();

			DBUtil.close(statement);

		} catch (SQLException e) {
			closeConnections(conc1, conBeg, conc1cnt);
			throw new TException(e, "E00015", new Object[] {});
		} finally {
			DBUtil.close(con);
		}

		Timestamp dtmDenDateTmp = null;
		try {

			// Counts the groups and keeps the date of whichever group row comes last. The grouped
			// query has no ORDER BY, so which date that is depends on the database.
			while (rsc1cnt.next()) {
				numDenCnt = numDenCnt + 1;

				Timestamp dtmDenDate = new Timestamp(DateUtil.toYMDDate(rsc1cnt.getDate(2)).getTime());

				dtmDenDateTmp = dtmDenDate;
			}
			// Both queries share the same join and filter, so the line query returns rows only
			// when this count is above zero; with no lines, no number is requested and the prefix
			// stays null.
			if (numDenCnt != 0) {
				// Asks for a slip number for the company, user, department and date, passing the
				// number of slips needed. The arithmetic below treats the returned serial as the
				// last of a block of that size.
				sDenNo = BizUtil.getSlipNo(param.getInCmpCode(), param.getInInpUsrCode(), param.getInDepCode(),
				        "AP", dtmDenDateTmp.toString(), numDenCnt);

				// Example: a result ending in "0105" with 4 digits and 3 slips gives a prefix of
				// everything before "0105" and numDenNumber 105 - 3 = 102. The three slip starts
				// then take 103, 104 and 105.
				strDenPreFix = sDenNo.substring(0, sDenNo.length() - numDenNoKeta).trim();
				numDenNumber = Integer.parseInt(sDenNo.substring(sDenNo.length() - numDenNoKeta));
				numDenNumber = numDenNumber - numDenCnt;
				// Cleared so that no number is in use until the first slip start builds one.
				sDenNo = null;
			}

			while (rsc1.next()) {

				// JDBC getInt returns 0 for SQL NULL, so a line without a line number never counts
				// as a slip start.
				if (((Integer) avoidOtherNull(Integer.valueOf(rsc1.getInt("DEN_GYO_NO")))).intValue() == 1) {

					// ＡＰ執行データ伝票毎の一件目の場合

					if ((!Util.isNullOrEmpty(B_KAICODE))) {
						// KTK_MSTから勘定科目、補助科目、内訳科目、部門コードを取り出す
						try {
							// This flushes the previous slip's B totals. It must run before
							// sDenNo, nNen and nTuki change below, so that the balancing rows
							// carry the previous slip's number and the period of its last line.
							pkgParam = new AP0160Param();
							pkgParam.setInCmpCode(param.getInCmpCode());
							pkgParam.setInKtkCode(B_KAICODE);
							// The own company as KAI_CODE and B as KTK_KAI_CODE gives the own-side
							// account used to balance B.
							AP0160(pkgParam);
							if (Util.isNullOrEmpty(sKtkKmk) || Util.isNullOrEmpty(sKtkDep)) {
								outMsg = "W00187";
								throw new TException("W00187");
							}

						} catch (TException e) {
							throw e;
						}
						
						// The own-side balancing row continues the own company's line numbering
						// after its last per-line row.
						A_GYONO = A_GYONO + 1;

						List args1 = new LinkedList();
						StringBuilder sql1 = new StringBuilder();
						sql1.append("").append("\n");
						sql1.append("INSERT INTO SWK_DTL (").append("\n");
						sql1.append("KAI_CODE,	SWK_DEN_DATE, SWK_DEN_NO,	SWK_GYO_NO,	SWK_NENDO,").append("\n");
						sql1.append("SWK_TUKIDO,SWK_SEI_NO,	  SWK_DC_KBN,SWK_KMK_CODE,SWK_HKM_CODE,").append("\n");
						sql1.append("SWK_UKM_CODE,SWK_DEP_CODE, SWK_ZEI_KBN, SWK_KIN,SWK_ZEI_KIN,").append("\n");
						sql1.append("SWK_ZEI_CODE,SWK_ZEI_RATE, SWK_GYO_TEK_CODE,SWK_GYO_TEK,").append("\n");
						sql1.append("SWK_TRI_CODE,SWK_EMP_CODE,SWK_KNR_CODE_1,SWK_KNR_CODE_2,").append("\n");
						sql1.append("SWK_KNR_CODE_3,SWK_KNR_CODE_4,SWK_KNR_CODE_5,").append("\n");
						sql1.append("SWK_KNR_CODE_6,SWK_HM_1,SWK_HM_2,SWK_HM_3,").append("\n");
						sql1.append("SWK_AUTO_KBN,SWK_DATA_KBN, SWK_UPD_KBN,SWK_KSN_KBN,").append("\n");
						sql1.append(
						        "SWK_AT_KMK_CODE,SWK_AT_HKM_CODE,SWK_AT_UKM_CODE,SWK_AT_DEP_CODE,").append("\n");
						sql1.append("INP_DATE,UPD_DATE,PRG_ID,USR_ID,SWK_K_KAI_CODE,").append("\n");
						sql1.append("SWK_CUR_CODE,SWK_IN_KIN,SWK_TUKE_KBN,	DEN_SYU_CODE)").append("\n");
						sql1.append("VALUES	(	").append("\n");
						// Own-side row: B_DCKBN is kept unchanged and the amounts are B_KIN and
						// B_IN_KIN. SWK_SEI_NO holds the UTK_NO, SWK_TRI_CODE the payee code, and
						// SWK_TUKE_KBN is '1'.
						sql1.append(
						        " ?,?,?,?,?,?, ?,?,?,?,?,?," ).append("\n");
						sql1.append("	 NULL,?,NULL,NULL,NULL,NULL, ?,?,NULL,NULL,NULL,NULL,").append("\n");
						sql1.append("	 NULL,NULL,NULL,NULL,NULL,NULL, '1',?, '3','0',").append("\n");
						sql1.append("	NULL, NULL,NULL,NULL, ?, NULL,'AP0160',?,NULL,?,?,'1',?").append("\n");
						sql1.append("	)").append("\n");

						args1.add(param.getInCmpCode());
						args1.add(A_DENDATE);
						args1.add(sDenNo);
						// ＡＰ執行データ伝票毎，会社毎のループカウンタ
						args1.add( A_GYONO);
						args1.add(nNen);
						args1.add(nTuki);
						// ＵＴＫＮＯ
						args1.add( param.getInUtkNo() );
						args1.add(B_DCKBN);
						args1.add(  Util.avoidNull( sKtkKmk ) );
						// KTK_MSTから取得したコード
						args1.add(  Util.avoidNull( sKtkHkm ) );
						
						args1.add(  Util.avoidNull( sKtkUkm ) );
						
						args1.add(  Util.avoidNull(sKtkDep));
						
						args1.add( B_KIN );

						args1.add(B_TEK);
						args1.add( Util.avoidNull(A_SIHA_CODE));
						// AP執行データ施場区分に応じて、「２５」または「２６」
						args1.add(sDataKbn);
						
						args1.add(sysdate);
						
						args1.add( param.getInInpUsrCode() );
						// 通貨コード
						args1.add(A_CUR_CODE);
						
						args1.add(B_IN_KIN);

						// AP執行伝票データ_引落区分に応じて、DEN_SYU_MSTから持ってきた値
						
						args1.add(sDenSyu);

						// The statement is sent with the listed arguments in order, so the
						// argument list must keep the same order as the ? placeholders.
						DBUtil.execute(sql1.toString(), args1);
						sql1.delete(0, sql1.length());
						args1.clear();

						pkgParam = new AP0160Param();
						pkgParam.setInCmpCode(B_KAICODE);
						// This is the reverse lookup: B as KAI_CODE and the own company as
						// KTK_KAI_CODE gives B's account toward the own company. It overwrites the
						// sKtk* fields read above.
						pkgParam.setInKtkCode(param.getInCmpCode());

						AP0160(pkgParam);
						if (Util.isNullOrEmpty(sKtkKmk) || Util.isNullOrEmpty(sKtkDep)) {
							outMsg = "W00187";
							throw new TException("W00187");
						}

						List args2 = new LinkedList();
						StringBuilder sql2 = new StringBuilder();

						sql2.append("").append("\n");
						sql2.append("INSERT INTO SWK_DTL ( ").append("\n");
						sql2.append(
						        "KAI_CODE,		SWK_DEN_DATE,		 SWK_DEN_NO,     SWK_GYO_NO,").append("\n");
						sql2.append(
						        "SWK_NENDO,		SWK_TUKIDO,          SWK_SEI_NO,     SWK_DC_KBN,	")
						        .append("\n");
						sql2.append(
						        "SWK_KMK_CODE,	SWK_HKM_CODE,		 SWK_UKM_CODE,   SWK_DEP_CODE,").append(
						        "\n");
						sql2.append(
						        "SWK_ZEI_KBN,	SWK_KIN,			 SWK_ZEI_KIN,    SWK_ZEI_CODE,").append(
						        "\n");
						sql2.append(
						        "SWK_ZEI_RATE,	SWK_GYO_TEK_CODE,    SWK_GYO_TEK,    SWK_TRI_CODE,").append(
						        "\n");
						sql2.append(
						        "SWK_EMP_CODE,	SWK_KNR_CODE_1,		 SWK_KNR_CODE_2, SWK_KNR_CODE_3,")
						        .append("\n");
						sql2.append(
						        "SWK_KNR_CODE_4,	SWK_KNR_CODE_5,	SWK_KNR_CODE_6, SWK_HM_1,	"
						                + "").append("\n");
						sql2.append(
						        "SWK_HM_2,		SWK_HM_3,SWK_AUTO_KBN,SWK_DATA_KBN,	 SWK_UPD_KBN,")
						        .append("\n");
						sql2.append(
						        "SWK_KSN_KBN,	SWK_AT_KMK_CODE,	SWK_AT_HKM_CODE,SWK_AT_UKM_CODE,")
						        .append("\n");
						sql2.append(
						        "SWK_AT_DEP_CODE,INP_DATE,UPD_DATE,	PRG_ID,USR_ID,SWK_K_KAI_CODE,	")
						        .append("\n");
						sql2.append(
						        "SWK_CUR_CODE,	SWK_IN_KIN,      SWK_TUKE_KBN,DEN_SYU_CODE)		"
						                + "").append("\n");
						sql2.append(" VALUES	(	").append("\n");
						sql2.append(
						        " ?,?, ? ,?,?,?,?," ).append("\n");
						// The case expression turns DC class 0 into 1 and any other value into 0,
						// putting B's row on the side opposite the own-side row.
						sql2.append("(case ? when 0 then 1 else 0 end)").append("\n");	
								
						sql2.append( "	 , ? ,? ,?,?,NULL,?,NULL,NULL,NULL,NULL," ).append(
						        "\n");
						sql2.append(
						        "	 ?,?,  NULL,NULL,NULL,NULL,").append("\n");
						sql2.append(
						        "	 NULL,NULL,NULL,NULL,NULL,NULL,").append("\n");
						sql2.append(
						        "	 '1',?,'3','0',NULL,NULL,NULL,NULL, ?,					").append("\n");
						// B's balancing row gets SWK_TUKE_KBN '2', which sets it apart from the
						// own-side row ('1') and from per-line rows ('0').
						sql2.append(
						        "	 NULL,'AP0160',?,NULL,?,?,'2',? ").append("\n");
						sql2.append(" )").append("\n");

						args2.add(B_KAICODE);
						
						args2.add(A_DENDATE);

						args2.add(sDenNo);
						
						// B's balancing row follows B's last line: if B's lines took 1 and 2, this
						// row gets 3.
						args2.add( B_GYONO + 1 );
						
						args2.add(nNen);
						
						args2.add(nTuki);
						
						args2.add(param.getInUtkNo());
						
						args2.add(B_DCKBN);

						
						args2.add( Util.avoidNull(sKtkKmk) );

						
						args2.add( Util.avoidNull(sKtkHkm) );

						
						args2.add( Util.avoidNull(sKtkUkm) );
						
						args2.add( Util.avoidNull(sKtkDep) );

						
						args2.add(B_KIN);

						
						args2.add(B_TEK);

						
						args2.add(A_SIHA_CODE);

						
						args2.add(sDataKbn);
						
						args2.add(sysdate);

						
						args2.add(param.getInInpUsrCode());
						
						args2.add(A_CUR_CODE);
						
						args2.add( B_IN_KIN );
						
						args2.add(sDenSyu);

						DBUtil.execute(sql2.toString(), args2);
						sql2.delete(0, sql2.length());
						args2.clear();

						List args3 = new LinkedList();
						StringBuilder sql3 = new StringBuilder();
						sql3.append("").append("\n");	
						// Header for company B: the amounts are B_KIN and B_IN_KIN, the summary is
						// B_TEK, the requester is the user's employee code and input department,
						// and the request date is sysdate; UPD_KBN is '3' and the update count is
						// 0.
						sql3.append("INSERT INTO GL_SWK_HDR (").append("\n");
						sql3.append("KAI_CODE,		SWK_DEN_DATE,		SWK_DEN_NO,	SWK_SEI_NO, ")
						        .append("\n");
						sql3.append("SWK_KMK_CODE,		SWK_HKM_CODE,SWK_UKM_CODE,	SWK_DEP_CODE, ")
						        .append("\n");
						sql3.append("SWK_TRI_CODE,		SWK_EMP_CODE,	SWK_KIN,	SWK_DATA_KBN, ")
						        .append("\n");
						sql3.append(
						        "SWK_UKE_DEP_CODE,	SWK_TEK_CODE,	SWK_TEK,SWK_BEFORE_DEN_NO, ").append(
						        "\n");
						sql3.append(
						        "SWK_UPD_KBN,		SWK_SYO_EMP_CODE,SWK_SYO_DATE,SWK_IRAI_EMP_CODE,	")
						        .append("\n");
						sql3.append(
						        "SWK_IRAI_DEP_CODE,	SWK_IRAI_DATE,	SWK_SHR_KBN,SWK_KSN_KBN, ").append(
						        "\n");
						sql3.append(
						        "INP_DATE,	UPD_DATE,PRG_ID,		USR_ID,		SWK_SYS_KBN,SWK_DEN_SYU, ")
						        .append("\n");
						sql3.append(
						        "SWK_CUR_CODE,	SWK_CUR_RATE,SWK_IN_KIN,SWK_TUKE_KBN,SWK_UPD_CNT  ) ")
						        .append("\n");
						sql3.append("VALUES	(	").append("\n");
						sql3.append("?,?,?,?,NULL,NULL,NULL,NULL,NULL,NULL,?,?,").append("\n");
						sql3.append("	NULL,NULL,?,NULL,'3',NULL,NULL,?,?,?,'0','0',").append("\n");	
						sql3.append(
						        "	?,NULL,'AP0160',?,?,?,?,NULL,?,0,0").append("\n");
						sql3.append(")").append("\n");

						args3.add(B_KAICODE);

						args3.add(A_DENDATE);

						args3.add(sDenNo);

						args3.add(param.getInUtkNo());

						args3.add(B_KIN);

						args3.add(sDataKbn);

						args3.add(B_TEK);

						args3.add(sEMPCODE);

						args3.add(param.getInDepCode());

						args3.add(sysdate);

						args3.add(sysdate);

						args3.add(param.getInInpUsrCode());

						args3.add(sSysKbn);

						args3.add(sDenSyu);
					
						args3.add(A_CUR_CODE);

						args3.add(B_IN_KIN);

						DBUtil.execute(sql3.toString(), args3);
						sql3.delete(0, sql3.length());
						args3.clear();
					}

					// This flushes the previous slip's C totals with the same four steps as for B,
					// using the C_ sums and C's own line count.
					if ((!Util.isNullOrEmpty(C_KAICODE))) {
						// KTK_MSTから勘定科目、補助科目、内訳科目、部門コードを取り出す
						try {
							pkgParam = new AP0160Param();
							pkgParam.setInCmpCode(param.getInCmpCode());
							pkgParam.setInKtkCode(C_KAICODE);
							AP0160(pkgParam);
							if (Util.isNullOrEmpty(sKtkKmk) || Util.isNullOrEmpty(sKtkDep)) {
								outMsg = "W00187";
								throw new TException("W00187");
							}

						} catch (TException e) {
							throw e;
						}

						// If B was flushed just before, its own-side row already took the next own
						// line number, so C's own-side row comes after it.
						A_GYONO = A_GYONO + 1;

						List args4 = new LinkedList();
						StringBuilder sql4 = new StringBuilder();
						sql4.append("").append("\n");
						sql4.append("INSERT INTO SWK_DTL ( ").append("\n");
						sql4.append(
						        "		KAI_CODE,		SWK_DEN_DATE,		SWK_DEN_NO,		SWK_GYO_NO,		SWK_NENDO,		SWK_TUKIDO,")
						        .append("\n");
						sql4.append(
						        "		SWK_SEI_NO,		SWK_DC_KBN,		SWK_KMK_CODE,		SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE,")
						        .append("\n");
						sql4.append(
						        "		SWK_ZEI_KBN,		SWK_KIN,		SWK_ZEI_KIN,		SWK_ZEI_CODE,		SWK_ZEI_RATE,		SWK_GYO_TEK_CODE,")
						        .append("\n");
						sql4.append(
						        "		SWK_GYO_TEK,		SWK_TRI_CODE,		SWK_EMP_CODE,		SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3,")
						        .append("\n");
						sql4.append(
						        "		SWK_KNR_CODE_4,		SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1,		SWK_HM_2,		SWK_HM_3,")
						        .append("\n");
						sql4.append(
						        "		SWK_AUTO_KBN,		SWK_DATA_KBN,		--SWK_BEFORE_DENNO,						--DELETE suzukiichiro 2006-12-18")
						        .append("\n");
						sql4.append(
						        "		SWK_UPD_KBN,		SWK_KSN_KBN,		SWK_AT_KMK_CODE,").append("\n");
						sql4.append(
						        "		SWK_AT_HKM_CODE,	SWK_AT_UKM_CODE,	SWK_AT_DEP_CODE,	--SWK_SIHA_DATE,	--SWK_SIHA_HOUHOU,	--DELETE suzukiichiro 2006-12-18")
						        .append("\n");
						sql4.append("		INP_DATE,").append("\n");
						sql4.append(
						        "		UPD_DATE,		PRG_ID,			USR_ID,			SWK_K_KAI_CODE,		SWK_CUR_CODE,		SWK_IN_KIN,")
						        .append("\n");
						sql4.append(
						        "		SWK_TUKE_KBN,		DEN_SYU_CODE)").append("\n");
						sql4.append(" VALUES	( ").append("\n");
						sql4.append("");
						sql4.append("		?,		?,			?,				?,		?,			?,").append("\n");
						sql4.append(
						        "	?,		?,			?,			?,		?,			?,").append("\n");
						sql4.append(
						        "	NULL,			?,			NULL,			NULL,			NULL,			NULL,")
						        .append("\n");
						sql4.append(
						        "	?,			?,		NULL,			NULL,			NULL,			NULL,")
						        .append("\n");
						sql4.append(
						        "	NULL,			NULL,			NULL,			NULL,			NULL,			NULL,")
						        .append("\n");
						sql4.append(
						        "	'1',			?,							").append("\n");
						sql4.append(
						        "   '3',			'0',			NULL,").append("\n");
						sql4.append(
						        "	NULL,			NULL,			NULL,			").append("\n");
						sql4.append(
						        "	?,").append("\n");
						sql4.append(
						        "	NULL,			'AP0160',		?,		NULL,			?,		?,").append(
						        "\n");
						sql4.append(
						        "	'1',			? ").append("\n");
						sql4.append(
						        "		)").append("\n");

						args4.add(param.getInCmpCode());

						args4.add(A_DENDATE);

						args4.add(sDenNo);

						args4.add(A_GYONO);

						args4.add(nNen);

						args4.add(nTuki);

						args4.add(param.getInUtkNo());

						args4.add(C_DCKBN);

						args4.add(sKtkKmk);

						args4.add(sKtkHkm);

						args4.add(sKtkUkm);

						args4.add(sKtkDep);

						args4.add(C_KIN);

						args4.add(C_TEK);

						args4.add(A_SIHA_CODE);

						args4.add(sDataKbn);

						args4.add(sysdate);

						args4.add(param.getInInpUsrCode());

						args4.add(A_CUR_CODE);

						args4.add(C_IN_KIN);

						args4.add(sDenSyu);

						DBUtil.execute(sql4.toString(), args4);
						sql4.delete(0, sql4.length());
						args4.clear();

						pkgParam = new AP0160Param();
						pkgParam.setInCmpCode(C_KAICODE);
						pkgParam.setInKtkCode(param.getInCmpCode());

						// This reverse lookup for C overwrites the own-side codes used in the
						// insert just above.
						AP0160(pkgParam);
						if (Util.isNullOrEmpty(sKtkKmk) || Util.isNullOrEmpty(sKtkDep)) {
							outMsg = "W00187";
							throw new TException("W00187");
						}

						List args5 = new LinkedList();
						StringBuilder sql5 = new StringBuilder();

						sql5.append("").append("\n");
						sql5.append("INSERT INTO SWK_DTL (").append("\n");
						sql5.append(" KAI_CODE,		SWK_DEN_DATE,			SWK_DEN_NO,		SWK_GYO_NO,").append(
						        "\n");
						sql5.append(" SWK_NENDO,		SWK_TUKIDO,SWK_SEI_NO,		SWK_DC_KBN,").append("\n");
						sql5.append(" SWK_KMK_CODE,	SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE,")
						        .append("\n");
						sql5.append(" SWK_ZEI_KBN,	SWK_KIN,			SWK_ZEI_KIN,		SWK_ZEI_CODE,")
						        .append("\n");
						sql5.append(" SWK_ZEI_RATE,	SWK_GYO_TEK_CODE,   SWK_GYO_TEK,		SWK_TRI_CODE,")
						        .append("\n");
						sql5.append(" SWK_EMP_CODE,	SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3,")
						        .append("\n");
						sql5.append(" SWK_KNR_CODE_4,	SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1,		")
						        .append("\n");
						sql5.append(" SWK_HM_2,		SWK_HM_3,           SWK_AUTO_KBN,		SWK_DATA_KBN,")
						        .append("\n");
						sql5.append(" SWK_UPD_KBN,	SWK_KSN_KBN,		SWK_AT_KMK_CODE,    SWK_AT_HKM_CODE,")
						        .append("\n");
						sql5.append(" SWK_AT_UKM_CODE,SWK_AT_DEP_CODE,	INP_DATE,           UPD_DATE,	")
						        .append("\n");
						sql5.append(" PRG_ID,			USR_ID,		        SWK_K_KAI_CODE,		SWK_CUR_CODE,")
						        .append("\n");
						sql5.append(" SWK_IN_KIN,     SWK_TUKE_KBN,		DEN_SYU_CODE)").append("\n");
						sql5.append(" VALUES	( ").append("\n");
						sql5.append("   ?,?,?,?,?,?,?,").append("\n");
						sql5.append(
						        "	(case ? when 0 then 1 else 0 end) ").append("\n");
						sql5.append(
						        "	,?,?,?,?,NULL,?,NULL,NULL,NULL,NULL,").append("\n");
						sql5.append(
						        "	?,?,NULL,NULL,NULL,NULL,").append("\n");
						sql5.append(
						        "	NULL,NULL,NULL,NULL,NULL,NULL,").append("\n");
						sql5.append(
						        "	'1',?,'3','0',NULL,NULL,NULL,NULL,?,").append("\n");
						sql5.append(
						        "	NULL,'AP0160',?,NULL,?,?,'2',?").append("\n");
						sql5.append(
						        ")  ").append("\n");

						args5.add(C_KAICODE);

						args5.add(A_DENDATE);

						args5.add(sDenNo);

						// C's balancing row follows C's last posted line, the same way B's does.
						args5.add(C_GYONO + 1);

						args5.add(nNen);

						args5.add(nTuki);

						args5.add(param.getInUtkNo());

						args5.add(C_DCKBN);

						args5.add(sKtkKmk);

						args5.add(sKtkHkm);

						args5.add(sKtkUkm);

						args5.add(sKtkDep);

						args5.add(C_KIN);

						args5.add(C_TEK);

						args5.add(A_SIHA_CODE);

						args5.add(sDataKbn);
						args5.add(sysdate);

						args5.add(param.getInInpUsrCode());

						args5.add(A_CUR_CODE);

						args5.add(C_IN_KIN);

						args5.add(sDenSyu);

						DBUtil.execute(sql5.toString(), args5);
						sql5.delete(0, sql5.length());
						args5.clear();

						List args6 = new LinkedList();
						StringBuilder sql6 = new StringBuilder();

						sql6.append("").append("\n");
						sql6.append("INSERT INTO GL_SWK_HDR ( ").append("\n");
						sql6.append("KAI_CODE,		SWK_DEN_DATE,SWK_DEN_NO,	SWK_SEI_NO, ").append("\n");
						sql6.append("SWK_KMK_CODE,	SWK_HKM_CODE,SWK_UKM_CODE,	SWK_DEP_CODE, ").append("\n");
						sql6.append("SWK_TRI_CODE,	SWK_EMP_CODE,SWK_KIN,		SWK_DATA_KBN, ")
						        .append("\n");
						sql6.append(
						        "SWK_UKE_DEP_CODE,SWK_TEK_CODE,SWK_TEK,		SWK_BEFORE_DEN_NO, ").append(
						        "\n");
						sql6.append(
						        "SWK_UPD_KBN,	SWK_SYO_EMP_CODE,SWK_SYO_DATE,SWK_IRAI_EMP_CODE, ")
						        .append("\n");
						sql6.append(
						        "SWK_IRAI_DEP_CODE,SWK_IRAI_DATE,SWK_SHR_KBN,SWK_KSN_KBN, ").append(
						        "\n");
						sql6.append(
						        "INP_DATE,		UPD_DATE,		PRG_ID,		USR_ID,	SWK_SYS_KBN,SWK_DEN_SYU, ")
						        .append("\n");
						sql6.append(
						        "SWK_CUR_CODE,	SWK_CUR_RATE,	SWK_IN_KIN,	SWK_TUKE_KBN,	SWK_UPD_CNT) ")
						        .append("\n");
						sql6.append("VALUES	(	").append("\n");
						sql6.append("?,?,?,?,NULL,NULL,NULL,NULL,NULL,NULL,?,?,").append("\n");
						sql6.append("	NULL,NULL,?,NULL,'3',NULL,	NULL,?,?,?,'0','0',").append(
						        "\n");
						sql6.append(
						        "	?,NULL,'AP0160',?,?,?,?,NULL,?,0,0").append("\n");
						sql6.append(
						        ")").append("\n");

						args6.add(C_KAICODE);

						args6.add(A_DENDATE);

						args6.add(sDenNo);

						args6.add(param.getInUtkNo());

						args6.add(C_KIN);

						args6.add(sDataKbn);

						args6.add(C_TEK);

						args6.add(sEMPCODE);

						args6.add(param.getInDepCode());

						args6.add(sysdate);

						args6.add(sysdate);

						args6.add(param.getInInpUsrCode());

						args6.add(sSysKbn);

						args6.add(sDenSyu);

						args6.add(A_CUR_CODE);

						args6.add(C_IN_KIN);

						DBUtil.execute(sql6.toString(), args6);
						sql6.delete(0, sql6.length());
						args6.clear();
					}

					// All per-slip state is reset only after both flushes, because the flushes
					// read these values.
					A_GYONO = 0;

					A_SIHA_CODE = null;

					A_CUR_CODE = null;

					A_DENDATE = null;

					A_KIN = BigDecimal.ZERO;

					A_IN_KIN = BigDecimal.ZERO;

					A_FLG = 0;

					B_KAICODE = null;

					// Reset to 1, not 0: the first B line of the next slip takes this value as its
					// line number without adding one.
					B_GYONO = 1;

					B_KIN = BigDecimal.ZERO;

					B_IN_KIN = BigDecimal.ZERO;

					B_DCKBN = 0;

					B_TEK = null;

					C_KAICODE = null;

					C_GYONO = 1;

					C_KIN = BigDecimal.ZERO;

					C_IN_KIN = BigDecimal.ZERO;

					C_DCKBN = 0;

					C_TEK = null;

					// Moves to the next serial from the block worked out before the loop.
					numDenNumber = numDenNumber + 1;

				
					// Example: serial 103 with 4 digits pads to "0000000000000000000103", its last
					// 4 characters "0103" are kept, and the prefix goes in front. A serial longer
					// than the digit count would keep only its last digits.
					List args7 = new LinkedList();
					StringBuilder sql7 = new StringBuilder();
					// 採番桁数でゼロ埋めした連番を接頭辞に付けて伝票番号とする
					sDenNo = (strDenPreFix).concat("0000000000000000000".concat(
					        String.valueOf(numDenNumber)).substring(
					        ("0000000000000000000".concat(String.valueOf(numDenNumber))).length() - numDenNoKeta));

					sql7.append("").append("\n");
					// Every AP_ZAN row matching the company, this line's payee, TJK and currency
					// codes and the UTK_NO, with ZAN_KESAI_KBN 2 and ZAN_HORYU_KBN 0, gets the new
					// slip number.
					sql7.append(" UPDATE	AP_ZAN SET ").append("\n");
					sql7.append("	        ZAN_SIHA_DEN_NO	= ?,").append("\n");
					sql7.append(" UPD_DATE	= ?").append("\n");
					sql7.append(",	PRG_ID		= 'AP0160',").append("\n");
					sql7.append("	USR_ID		= ? ").append("\n");
					sql7.append("WHERE	KAI_CODE		= ? ").append("\n");
					sql7.append("AND	ZAN_SIHA_CODE	= ? ").append("\n");
					sql7.append("AND	ZAN_TJK_CODE	= ? ").append("\n");
					sql7.append("AND	ZAN_CUR_CODE	= ? ").append("\n");
					sql7.append("AND	ZAN_UTK_NO	= ? ").append("\n");
					sql7.append("AND	ZAN_KESAI_KBN	= 2 ");
					sql7.append("AND	ZAN_HORYU_KBN	= 0 ");

					args7.add(sDenNo);

					args7.add(sysdate);

					args7.add(param.getInInpUsrCode());

					args7.add(param.getInCmpCode());

					args7.add(Util.avoidNull(rsc1.getString("DEN_SIHA_CODE")));

					args7.add(Util.avoidNull(rsc1.getString("DEN_TJK_CODE")));

					args7.add(Util.avoidNull(rsc1.getString("DEN_CUR_CODE")));

					args7.add(param.getInUtkNo());

					// The slip's first line supplies the summary text that the own-company header
					// and the B and C balances use.
					strDenTek = Util.avoidNull(rsc1.getString("DEN_TEK"));

					DBUtil.execute(sql7.toString(), args7);
					sql7.delete(0, sql7.length());
					args7.clear();
				}

				
				// The fiscal period is counted from the start month inKisyu. With a start month of
				// 4, month 2 gives the previous year and period 2 - 4 + 13 = 11, month 4 gives
				// period 1, and month 12 gives period 9.
				if (DateUtil.getMonth(rsc1.getDate("DEN_DEN_DATE")) < param.getInKisyu()) {
					nNen = DateUtil.getYear(rsc1.getDate("DEN_DEN_DATE")) - 1;
					nTuki = (DateUtil.getMonth(rsc1.getDate("DEN_DEN_DATE")) - param.getInKisyu()) + 13;
				} else {
					nNen = DateUtil.getYear(rsc1.getDate("DEN_DEN_DATE"));
					nTuki = (DateUtil.getMonth(rsc1.getDate("DEN_DEN_DATE")) - param.getInKisyu()) + 1;
				}

				// The lookup connection is closed and reopened for each line and set to null once
				// the lookup is done.
				DBUtil.close(conBeg);
				conBeg = DBUtil.getConnection();
				StringBuilder sqlBeg = new StringBuilder();
				sqlBeg.append("").append("\n");
				sqlBeg
						.append(
								"SELECT	DEN_KMK_CODE	,	DEN_HKM_CODE	,	DEN_UKM_CODE	,	DEN_DEP_CODE	,	DEN_K_KAI_CODE	")
						.append("\n");
				sqlBeg.append(" FROM	AP_DEN_DAT ");
				sqlBeg.append("WHERE	KAI_CODE	= ? ");
				sqlBeg.append("AND	DEN_DEN_NO	= ? ");
				// Looks for another line of the same slip whose DC class differs from this one and
				// that belongs to the own company, a null DEN_K_KAI_CODE counting as the own
				// company. The first such row supplies the counter-account codes.
				sqlBeg.append("AND	DEN_DC_KBN	<>	?	");
				sqlBeg
						.append("AND	(case when DEN_K_KAI_CODE IS NULL THEN ? ELSE DEN_K_KAI_CODE END)")
						.append("	=	? ");

				statementBeg = DBUtil.createPreparedStatement(conBeg, sqlBeg.toString(), new Object[] {
				        param.getInCmpCode(), Util.avoidNull(rsc1.getString("DEN_DEN_NO")),
				        avoidOtherNull(Integer.valueOf(rsc1.getInt("DEN_DC_KBN"))), param.getInCmpCode(),
				        param.getInCmpCode() });
				rsBeg = statementBeg.executeQuery();

				String sAtKmk;
				String sAtHkm;
				String sAtUkm;
				String sAtDep;
				// With no matching line, the counter-account codes stay null and reach the insert
				// through Util.avoidNull.
				if (rsBeg.next()) {
					sAtKmk = Util.avoidNull(rsBeg.getString(1));
					sAtHkm = Util.avoidNull(rsBeg.getString(2));
					sAtUkm = Util.avoidNull(rsBeg.getString(3));
					sAtDep = Util.avoidNull(rsBeg.getString(4));

				} else {
					sAtKmk = null;
					sAtHkm = null;
					sAtUkm = null;
					sAtDep = null;
				}
				rsBeg.close();
				DBUtil.close(statementBeg);
				conBeg.close();
				conBeg = null;

				// Only a non-empty DEN_K_KAI_CODE that differs from the own company sends a line
				// to the inter-company branch. A null, empty or own code is booked as an
				// own-company line.
				if ((!Util.avoidNull(rsc1.getString("DEN_K_KAI_CODE")).equals(param.getInCmpCode()))
				        && !Util.isNullOrEmpty(rsc1.getString("DEN_K_KAI_CODE"))) {

					int nTempGyo = 0;

					// The first other company found on the slip fills the B slot and also sets the
					// payee, currency and date used by all balancing rows of the slip.
					if (Util.isNullOrEmpty(B_KAICODE)) {
						
						A_SIHA_CODE = Util.avoidNull(rsc1.getString("DEN_SIHA_CODE"));
					
						A_CUR_CODE = Util.avoidNull(rsc1.getString("DEN_CUR_CODE"));
					
						// getDate returns the date part, so the balancing rows carry a timestamp
						// at the start of that day.
						A_DENDATE = new Timestamp(rsc1.getDate("DEN_DEN_DATE").getTime());
					
						B_KAICODE = Util.avoidNull(rsc1.getString("DEN_K_KAI_CODE"));
						
						B_KIN = (BigDecimal)avoidOtherNull( rsc1.getBigDecimal("DEN_KIN"));

						B_IN_KIN = (BigDecimal)avoidOtherNull( rsc1.getBigDecimal("DEN_IN_KIN"));

						B_DCKBN = (Integer) avoidOtherNull(rsc1.getInt("DEN_DC_KBN"));

						B_TEK = strDenTek;

						nTempGyo = B_GYONO;
					} else {
						// Further lines for the same B company add to the sums and take the next
						// line number. The DC class and summary stay those of B's first line.
						if (B_KAICODE.equals(rsc1.getString("DEN_K_KAI_CODE"))) {
							B_GYONO = B_GYONO + 1;

							B_KIN = B_KIN.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_KIN"))) ;
							B_IN_KIN = B_IN_KIN.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_IN_KIN")));

							nTempGyo = B_GYONO;
						} else {
							// A second distinct company fills the C slot with its first line's
							// values. The A_ payee, currency and date stay those of B.
							if (Util.isNullOrEmpty(C_KAICODE)) {
							
								C_KAICODE = Util.avoidNull(rsc1.getString("DEN_K_KAI_CODE"));
								C_KIN = (BigDecimal) avoidOtherNull(rsc1.getBigDecimal("DEN_KIN"));
								C_IN_KIN = (BigDecimal) avoidOtherNull(rsc1.getBigDecimal("DEN_IN_KIN"));

								C_DCKBN = (Integer) avoidOtherNull(rsc1.getInt("DEN_DC_KBN"));

								C_TEK = strDenTek;

								nTempGyo = C_GYONO;
							} else {
								if (C_KAICODE.equals(rsc1.getString("DEN_K_KAI_CODE"))) {
									C_GYONO = C_GYONO + 1;
									C_KIN = C_KIN.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_KIN"))) ;
									C_IN_KIN = C_IN_KIN.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_IN_KIN"))) ;

									nTempGyo = C_GYONO;
								} else {
									// A third distinct company on one slip stops the run before
									// that line is written.
									outMsg = "１伝票で使用できる会社は３つまでです。";

									throw new TException("W00187");
								}
								
							}
						}
					}

					List args9 = new LinkedList();
					StringBuilder sql9 = new StringBuilder();
					sql9.append("").append("\n");
					sql9.append("INSERT INTO SWK_DTL ( ").append("\n");
					sql9.append(
					        "			KAI_CODE,			SWK_DEN_DATE,		SWK_DEN_NO,		SWK_GYO_NO,").append("\n");
					sql9.append(
					        "			SWK_NENDO,		SWK_TUKIDO,SWK_SEI_NO,			SWK_DC_KBN,")
					        .append("\n");
					sql9.append(
					        "			SWK_KMK_CODE,		SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE,")
					        .append("\n");
					sql9.append(
					        "			SWK_ZEI_KBN,			SWK_KIN,		SWK_ZEI_KIN,		SWK_ZEI_CODE,")
					        .append("\n");
					sql9.append(
					        "			SWK_ZEI_RATE,		SWK_GYO_TEK_CODE,SWK_GYO_TEK,			SWK_TRI_CODE,")
					        .append("\n");
					sql9.append(
					        "			SWK_EMP_CODE,		SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3,")
					        .append("\n");
					sql9.append(
					        "			SWK_KNR_CODE_4,			SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1,")
					        .append("\n");
					sql9.append(
					        "			SWK_HM_2,		SWK_HM_3,SWK_AUTO_KBN,			SWK_DATA_KBN,")
					        .append("\n");
					sql9.append(
					        "			SWK_UPD_KBN,			SWK_KSN_KBN,		SWK_AT_KMK_CODE,SWK_AT_HKM_CODE,")
					        .append("\n");
					sql9.append(
					        "			SWK_AT_UKM_CODE,	SWK_AT_DEP_CODE,	INP_DATE,UPD_DATE,	")
					        .append("\n");
					sql9.append(
					        "			PRG_ID,			USR_ID,			SWK_K_KAI_CODE,		SWK_CUR_CODE,")
					        .append("\n");
					sql9.append(
					        "			SWK_IN_KIN, SWK_TUKE_KBN,			DEN_SYU_CODE)").append("\n");
					sql9.append(" VALUES	(		").append("\n");
					// The other company's line row is posted under DEN_K_KAI_CODE with its running
					// line number, the line's own accounts, tax data and amounts, SWK_TUKE_KBN
					// '0', and no counter-account codes.
					sql9.append(
					        "       ?,?,?,?,?,?,?,?,?,?,?,?,").append("\n");
					sql9.append(
					        "		?,?,?,?,?,NULL,	?,?,NULL,NULL,NULL,NULL,").append("\n");
					sql9.append(
					        "		NULL,NULL,NULL,NULL,NULL,NULL,").append("\n");
					sql9.append(
					        "	   '1',?,	'3','0',NULL,	NULL,NULL,NULL,").append("\n");
					sql9.append(
					        "	  ?,NULL,'AP0160',?,NULL,?,?,'0',?	").append("\n");
					sql9.append(
					        "		) ").append("\n");

					args9.add(Util.avoidNull(rsc1.getString("DEN_K_KAI_CODE")));

					// Per-line rows use the line's own date, while the balancing rows use
					// A_DENDATE.
					args9.add(rsc1.getDate("DEN_DEN_DATE"));

					args9.add(sDenNo);

					args9.add(nTempGyo);

					args9.add(nNen);

					args9.add(nTuki);

					args9.add(param.getInUtkNo());

					args9.add(avoidOtherNull(Integer.valueOf(rsc1.getInt("DEN_DC_KBN"))));

					args9.add(Util.avoidNull(rsc1.getString("DEN_KMK_CODE")));

					args9.add(Util.avoidNull(rsc1.getString("DEN_HKM_CODE")));

					args9.add(Util.avoidNull(rsc1.getString("DEN_UKM_CODE")));

					args9.add(Util.avoidNull(rsc1.getString("DEN_DEP_CODE")));

					args9.add(avoidOtherNull(Integer.valueOf(rsc1.getInt("DEN_ZEI_KBN"))));

					args9.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_KIN")));

					args9.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_ZEI_KIN")));

					args9.add(Util.avoidNull(rsc1.getString("DEN_ZEI_CODE")));

					args9.add(Util.avoidNullAsFloat(Float.valueOf(rsc1.getFloat("DEN_ZEI_RATE"))));
				
					args9.add(Util.avoidNull(rsc1.getString("DEN_TEK")));

					args9.add(Util.avoidNull(rsc1.getString("DEN_SIHA_CODE")));

					args9.add(sDataKbn);

					
					args9.add(sysdate);

					args9.add(param.getInInpUsrCode());

					args9.add(Util.avoidNull(rsc1.getString("DEN_CUR_CODE")));

					args9.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_IN_KIN")));

					args9.add(sDenSyu);

					DBUtil.execute(sql9.toString(), args9);
					sql9.delete(0, sql9.length());
					args9.clear();

					List args10 = new LinkedList();
					StringBuilder sql10 = new StringBuilder();

					// An AP_ADJ_DAT row is added only when HOH_NAI_CODE is 12, 13, 18 or 19 and
					// DEN_KIN differs from DEN_IN_KIN. A line whose method has no master row gives
					// "" and never qualifies, and compareTo ignores scale, so 100 and 100.00 count
					// as equal.
					if ((avoidOtherNull(rsc1.getString("HOH_NAI_CODE")).equals("12")
					        || avoidOtherNull(rsc1.getString("HOH_NAI_CODE")).equals("13")
					        || avoidOtherNull(rsc1.getString("HOH_NAI_CODE")).equals("18") || avoidOtherNull(
					        rsc1.getString("HOH_NAI_CODE")).equals("19"))
					        && rsc1.getBigDecimal("DEN_KIN").compareTo(rsc1.getBigDecimal("DEN_IN_KIN")) != 0) {

						sql10.append("").append("\n");
						sql10.append("INSERT INTO AP_ADJ_DAT ( ").append("\n");
						sql10.append(
						        "KAI_CODE,		ADJ_SIHA_DEN_NO,	ADJ_GYO_NO,		ADJ_DEN_DATE, ").append(
						        "\n");
						sql10.append(
						        "ADJ_UTK_NO,		ADJ_SIHA_KBN,ADJ_CBK_CODE,		ADJ_KMK_CODE, ")
						        .append("\n");
						sql10.append(
						        "ADJ_HKM_CODE,		ADJ_UKM_CODE,		ADJ_DEP_CODE,		ADJ_DC_KBN,	 ")
						        .append("\n");
						sql10.append(
						        "ADJ_PLN_CUR_CODE,	ADJ_PLN_IN_KIN,		ADJ_PLN_KIN,		INP_DATE, ")
						        .append("\n");
						sql10.append(
						        "PRG_ID,			USR_ID) ").append("\n");
						sql10.append("VALUES	(		").append("\n");
						sql10.append(
						        "?,?,?,?,?,?,?,?,?,").append("\n");
						// ADJ_DC_KBN is always '1'. ADJ_PLN_IN_KIN takes DEN_IN_KIN and
						// ADJ_PLN_KIN takes DEN_KIN.
						sql10.append(
						        "?,?,'1',?,?,?,?,'AP0160',?").append("\n");
						sql10.append(" )").append("\n");

						args10.add(Util.avoidNull(rsc1.getString("DEN_K_KAI_CODE")));

						args10.add(sDenNo);

						// The adjustment row keeps the slip's own line number DEN_GYO_NO, not the
						// line number used on the SWK_DTL row.
						args10.add(avoidOtherNull(Integer.valueOf(rsc1.getInt("DEN_GYO_NO"))));

						args10.add(rsc1.getDate("DEN_DEN_DATE"));

						args10.add(param.getInUtkNo());

						args10.add(param.getInSihaKbn());

						args10.add(Util.avoidNull(rsc1.getString("DEN_CBK_CODE")));

						args10.add(Util.avoidNull(rsc1.getString("DEN_KMK_CODE")));

						args10.add(Util.avoidNull(rsc1.getString("DEN_HKM_CODE")));

						args10.add(Util.avoidNull(rsc1.getString("DEN_UKM_CODE")));

						args10.add(Util.avoidNull(rsc1.getString("DEN_DEP_CODE")));

						args10.add(Util.avoidNull(rsc1.getString("DEN_CUR_CODE")));

						args10.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_IN_KIN")));

						args10.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_KIN")));

						args10.add(sysdate);

						args10.add(param.getInInpUsrCode());

						DBUtil.execute(sql10.toString(), args10);
						sql10.delete(0, sql10.length());
						args10.clear();
					}
				} else {
					List args11 = new LinkedList();
					StringBuilder sql11 = new StringBuilder();

					// Own-company lines are numbered in the order they are read, before any
					// balancing rows that get appended when the slip ends.
					A_GYONO = A_GYONO + 1;

					sql11.append("").append("\n");
					sql11.append("INSERT INTO SWK_DTL (").append("\n");
					sql11
							.append("KAI_CODE,		SWK_DEN_DATE,		SWK_DEN_NO,		SWK_GYO_NO,	")
							.append("\n");
					sql11.append("SWK_NENDO,		SWK_TUKIDO,SWK_SEI_NO,		SWK_DC_KBN, ").append("\n");
					sql11.append("SWK_KMK_CODE,		SWK_HKM_CODE,		SWK_UKM_CODE,		SWK_DEP_CODE, ")
					        .append("\n");
					sql11.append("SWK_ZEI_KBN,		SWK_KIN,		SWK_ZEI_KIN,		SWK_ZEI_CODE, ")
					        .append("\n");
					sql11.append("SWK_ZEI_RATE,		SWK_GYO_TEK_CODE,SWK_GYO_TEK,		SWK_TRI_CODE, ")
					        .append("\n");
					sql11.append("SWK_EMP_CODE,		SWK_KNR_CODE_1,		SWK_KNR_CODE_2,		SWK_KNR_CODE_3, ")
					        .append("\n");
					sql11.append("SWK_KNR_CODE_4,		SWK_KNR_CODE_5,		SWK_KNR_CODE_6,		SWK_HM_1, ")
					        .append("\n");
					sql11.append("SWK_HM_2,		SWK_HM_3,SWK_AUTO_KBN,		SWK_DATA_KBN, ").append("\n");
					sql11.append("SWK_UPD_KBN,		SWK_KSN_KBN,		SWK_AT_KMK_CODE,SWK_AT_HKM_CODE, ")
					        .append("\n");
					sql11.append("SWK_AT_UKM_CODE,	SWK_AT_DEP_CODE,	INP_DATE,	UPD_DATE,	")
					        .append("\n");
					sql11.append("PRG_ID,			USR_ID,			SWK_K_KAI_CODE,		SWK_CUR_CODE, ")
					        .append("\n");
					sql11.append("SWK_IN_KIN,  SWK_TUKE_KBN,		DEN_SYU_CODE ) ").append("\n");
					sql11.append(" VALUES	(	").append("\n");
					sql11
							.append("?,?,?,?,?,?,?,?,?,?,?,?,")
							.append("\n");
					sql11.append("?,?,?,?,?,NULL,?,?,NULL,NULL,NULL,NULL,").append("\n");
					sql11.append("NULL,NULL,NULL,NULL,NULL,NULL,").append("\n");
					// Unlike the other-company rows, the own-company row fills SWK_AT_* with the
					// counter-account codes looked up for this line.
					sql11.append("'1',?,'3','0',?,?,?,?,").append("\n");
					sql11.append(
					        "?,NULL,'AP0160',?,NULL,?,?,'0',?").append("\n");
					sql11.append("	)").append("\n");

					args11.add(param.getInCmpCode());

					args11.add(rsc1.getDate("DEN_DEN_DATE"));

					args11.add(sDenNo);

					args11.add(A_GYONO);

					args11.add(nNen);

					args11.add(nTuki);

					args11.add(param.getInUtkNo());

					args11.add(Util.avoidNull(Integer.valueOf(rsc1.getInt("DEN_DC_KBN"))));

					args11.add(Util.avoidNull(rsc1.getString("DEN_KMK_CODE")));

					args11.add(Util.avoidNull(rsc1.getString("DEN_HKM_CODE")));

					args11.add(Util.avoidNull(rsc1.getString("DEN_UKM_CODE")));

					args11.add(Util.avoidNull(rsc1.getString("DEN_DEP_CODE")));

					args11.add(Util.avoidNull(Integer.valueOf(rsc1.getInt("DEN_ZEI_KBN"))));

					args11.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_KIN")));

					args11.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_ZEI_KIN")));

					args11.add(Util.avoidNull(rsc1.getString("DEN_ZEI_CODE")));

					args11.add(Util.avoidNullAsFloat(Float.valueOf(rsc1.getFloat("DEN_ZEI_RATE"))));
						
					args11.add(Util.avoidNull(rsc1.getString("DEN_TEK")));

					args11.add(Util.avoidNull(rsc1.getString("DEN_SIHA_CODE")));

					args11.add(sDataKbn);

					args11.add(Util.avoidNull(sAtKmk));

					args11.add(Util.avoidNull(sAtHkm));

					args11.add(Util.avoidNull(sAtUkm));

					args11.add(Util.avoidNull(sAtDep));

					args11.add(sysdate);

					args11.add(param.getInInpUsrCode());

					args11.add(Util.avoidNull(rsc1.getString("DEN_CUR_CODE")));

					args11.add(Util.avoidNull(rsc1.getBigDecimal("DEN_IN_KIN")));

					args11.add(sDenSyu);

					DBUtil.execute(sql11.toString(), args11);
					sql11.delete(0, sql11.length());
					args11.clear();

					List args12 = new LinkedList();
					StringBuilder sql12 = new StringBuilder();

					if ((avoidOtherNull(rsc1.getString("HOH_NAI_CODE")).equals("12")
					        || avoidOtherNull(rsc1.getString("HOH_NAI_CODE")).equals("13")
					        || avoidOtherNull(rsc1.getString("HOH_NAI_CODE")).equals("18") || avoidOtherNull(
					        rsc1.getString("HOH_NAI_CODE")).equals("19"))
					        && rsc1.getBigDecimal("DEN_KIN").compareTo(rsc1.getBigDecimal("DEN_IN_KIN")) != 0) {

						sql12.append("").append("\n");
						sql12.append("INSERT INTO AP_ADJ_DAT ( ").append("\n");
						sql12.append(
						        "KAI_CODE,		ADJ_SIHA_DEN_NO,	ADJ_GYO_NO,		ADJ_DEN_DATE,").append(
						        "\n");
						sql12.append("ADJ_UTK_NO,		ADJ_SIHA_KBN,ADJ_CBK_CODE,		ADJ_KMK_CODE,")
						        .append("\n");
						sql12.append("ADJ_HKM_CODE,		ADJ_UKM_CODE,		ADJ_DEP_CODE,		ADJ_DC_KBN,")
						        .append("\n");
						sql12.append("ADJ_PLN_CUR_CODE,	ADJ_PLN_IN_KIN,		ADJ_PLN_KIN,		INP_DATE,")
						        .append("\n");
						sql12.append("PRG_ID,			USR_ID) ").append("\n");
						sql12.append(" VALUES	(	").append("\n");
						sql12.append(
						        "?,?,?,?,?,?,?,?,?,?,?,'1',?,?,?,?,'AP0160',? ").append("\n");
						sql12.append(" ) ").append("\n");

						// Same adjustment rule as in the other branch, but the row is filed under
						// the own company.
						args12.add(param.getInCmpCode());

						args12.add(sDenNo);

						args12.add(Util.avoidNull(rsc1.getString("DEN_GYO_NO")));

						args12.add(rsc1.getDate("DEN_DEN_DATE"));

						args12.add(param.getInUtkNo());

						args12.add(param.getInSihaKbn());

						args12.add(Util.avoidNull(rsc1.getString("DEN_CBK_CODE")));

						args12.add(Util.avoidNull(rsc1.getString("DEN_KMK_CODE")));

						args12.add(Util.avoidNull(rsc1.getString("DEN_HKM_CODE")));

						args12.add(Util.avoidNull(rsc1.getString("DEN_UKM_CODE")));

						args12.add(Util.avoidNull(rsc1.getString("DEN_DEP_CODE")));

						args12.add(Util.avoidNull(rsc1.getString("DEN_CUR_CODE")));

						args12.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_IN_KIN")));

						args12.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_KIN")));

						args12.add(sysdate);

						args12.add(param.getInInpUsrCode());

						DBUtil.execute(sql12.toString(), args12);
						sql12.delete(0, sql12.length());
						args12.clear();
					}
				}

				// Every line counts, including lines that write the header below.
				nUpdCnt = nUpdCnt + 1;

				List args8 = new LinkedList();
				StringBuilder sql8 = new StringBuilder();

				// Example: lines with DC class 0 for 100, DC class 0 for 50, then DC class 1 give
				// A_KIN 150 when the header is written. A slip whose first line has DC class 1
				// gets a header amount of 0, and a slip with no DC class 1 line gets no
				// own-company header.
				if (A_FLG == 0) {
					if (rsc1.getInt("DEN_DC_KBN") == 1) {
						sql8.append("").append("\n");
						sql8.append("INSERT INTO GL_SWK_HDR ( ").append("\n");
						sql8.append(
						        "			KAI_CODE,	  SWK_DEN_DATE,		SWK_DEN_NO,	").append("\n");
						sql8.append(
						        "			SWK_SEI_NO,		SWK_KMK_CODE,		SWK_HKM_CODE,").append("\n");
						sql8.append(
						        "			SWK_UKM_CODE,	SWK_DEP_CODE,		SWK_TRI_CODE,").append("\n");
						sql8.append(
						        "			SWK_EMP_CODE,	SWK_KIN,		SWK_DATA_KBN,").append("\n");
						sql8.append(
						        "			SWK_UKE_DEP_CODE,SWK_TEK_CODE,		SWK_TEK,").append("\n");
						sql8.append(
						        "			SWK_BEFORE_DEN_NO,SWK_UPD_KBN,		SWK_SYO_EMP_CODE,").append("\n");
						sql8.append(
						        "			SWK_SYO_DATE,	SWK_IRAI_EMP_CODE,	SWK_IRAI_DEP_CODE,")
						        .append("\n");
						sql8.append(
						        "			SWK_IRAI_DATE,	SWK_SHR_KBN,		SWK_KSN_KBN,")
						        .append("\n");
						sql8.append(
						        "			INP_DATE,		UPD_DATE,		PRG_ID,			")
						        .append("\n");
						sql8.append(
						        "			USR_ID,			SWK_SYS_KBN,		SWK_DEN_SYU,").append(
						        "\n");
						sql8.append(
						        "			SWK_CUR_CODE,			SWK_CUR_RATE,		SWK_IN_KIN,")
						        .append("\n");
						sql8.append(
						        "			SWK_TUKE_KBN,		SWK_UPD_CNT)").append("\n");
						sql8.append(
						        "VALUES	(		").append("\n");
						sql8.append(
						        "?,?,?,?,?,?,?,?,?,NULL,?,?,").append("\n");
						sql8.append(
						        "		?,NULL,?,NULL,'3',NULL,NULL,?,?,?,'0','0',").append("\n");
						sql8.append(
						        "		?,NULL,'AP0160',?,?,?,?,NULL,?,0,0").append("\n");
						sql8.append(
						        ")").append("\n");

						args8.add(param.getInCmpCode());

						// The own-company header takes its date, accounts, payee, receiving
						// department and currency from the DC class 1 line that triggers it.
						args8.add(rsc1.getDate("DEN_DEN_DATE"));

						args8.add(sDenNo);

						args8.add(param.getInUtkNo());

						args8.add(Util.avoidNull(rsc1.getString("DEN_KMK_CODE")));

						args8.add(Util.avoidNull(rsc1.getString("DEN_HKM_CODE")));

						args8.add(Util.avoidNull(rsc1.getString("DEN_UKM_CODE")));

						args8.add(Util.avoidNull(rsc1.getString("DEN_DEP_CODE")));

						args8.add(Util.avoidNull(rsc1.getString("DEN_SIHA_CODE")));

						args8.add(A_KIN);

						args8.add(sDataKbn);

						args8.add(Util.avoidNull(rsc1.getString("DEN_UKE_DEP_CODE")));

						args8.add(strDenTek);

						args8.add(sEMPCODE);

						args8.add(param.getInDepCode());

						args8.add(sysdate);

						args8.add(sysdate);

						args8.add(param.getInInpUsrCode());

						args8.add(sSysKbn);

						args8.add(sDenSyu);

						args8.add(Util.avoidNull(rsc1.getString("DEN_CUR_CODE")));

						args8.add(A_IN_KIN);

						A_FLG = 1;

						DBUtil.execute(sql8.toString(), args8);
						sql8.delete(0, sql8.length());
						args8.clear();
						// Skips adding this line's amount to A_KIN; after the flag is set, no
						// later line of the slip adds to the sums either.
						continue;
					}
					A_KIN = A_KIN.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_KIN")));

					A_IN_KIN = A_IN_KIN.add(avoidBigDecimalNull(rsc1.getBigDecimal("DEN_IN_KIN")));

				}
			}

			rsc1.close();
			rsc1cnt.close();

			DBUtil.close(statementc1cnt);
			DBUtil.close(statementc1);
		} catch (SQLException ex) {
			// Any SQL failure in the loop becomes E00015. Rows already inserted are not undone by
			// this method.
			throw new TException(ex, "E00015", new Object[] {});
		} finally {
			DBUtil.close(conc1);
			DBUtil.close(conc1cnt);
			DBUtil.close(conBeg);
		}

		// Final flush for the last slip, whose B and C totals have no following slip start to
		// trigger them. It uses the last slip's number and the period of the last line read.
		if (!Util.isNullOrEmpty(B_KAICODE)) {
			// KTK_MSTから勘定科目、補助科目、内訳科目、部門コードを取り出す
			pkgParam = new AP0160Param();
			pkgParam.setInCmpCode(param.getInCmpCode());
			pkgParam.setInKtkCode(B_KAICODE);
			AP0160(pkgParam);
			if (Util.isNullOrEmpty(sKtkKmk) || Util.isNullOrEmpty(sKtkDep)) {
				outMsg = "W00187";
				throw new TException("W00187");
			}

			// 仕訳データＩＮＳＥＲＴ ： ＡＰ執行データ伝票毎，会社毎の一件明細の場合

			A_GYONO = A_GYONO + 1;

			// Same own-side row as the in-loop B flush: B_DCKBN kept, SWK_TUKE_KBN '1', and the
			// next own line number.
			List args26 = new LinkedList();
			StringBuilder sql26 = new StringBuilder();
			sql26.append("").append("\n");
			sql26.append("INSERT INTO SWK_DTL ( " );
			sql26.append("KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_NENDO, SWK_TUKIDO, ")
			        .append("\n");
			sql26.append("SWK_SEI_NO, SWK_DC_KBN,	SWK_KMK_CODE, SWK_HKM_CODE, SWK_UKM_CODE, ")
			        .append("\n");
			sql26.append("SWK_DEP_CODE, SWK_ZEI_KBN, SWK_KIN, SWK_ZEI_KIN, SWK_ZEI_CODE, SWK_ZEI_RATE, ")
			        .append("\n");
			sql26.append("SWK_GYO_TEK_CODE, SWK_GYO_TEK, SWK_TRI_CODE, SWK_EMP_CODE, SWK_KNR_CODE_1, ")
			        .append("\n");
			sql26.append("SWK_KNR_CODE_2, SWK_KNR_CODE_3, SWK_KNR_CODE_4, SWK_KNR_CODE_5, ")
			        .append("\n");
			sql26.append(" SWK_KNR_CODE_6, SWK_HM_1, SWK_HM_2, SWK_HM_3, ").append("\n");
			sql26.append(" SWK_AUTO_KBN, SWK_DATA_KBN, SWK_UPD_KBN, SWK_KSN_KBN, SWK_AT_KMK_CODE, ")
			        .append("\n");
			sql26.append(" SWK_AT_HKM_CODE, SWK_AT_UKM_CODE, SWK_AT_DEP_CODE, INP_DATE, ")
			        .append("\n");
			sql26.append(" UPD_DATE,	PRG_ID,	USR_ID,	SWK_K_KAI_CODE,	SWK_CUR_CODE, SWK_IN_KIN, ")
			        .append("\n");
			sql26.append("SWK_TUKE_KBN,	DEN_SYU_CODE )").append("\n");
			sql26.append("VALUES	(	").append("\n");
			sql26.append(
			        "  ?,?,?,?,?,?,?,?,?,?,?,? , ")
			        .append("\n");
			sql26.append(
			        "	NULL,?,NULL,NULL,NULL,NULL,?,?,NULL,NULL,NULL,NULL,").append("\n");
			sql26.append("	NULL,NULL,NULL,NULL,NULL,NULL,'1',?,  '3','0',NULL,NULL,").append("\n");
			sql26.append("	NULL,NULL, ?, NULL,'AP0160',?,NULL,?,?, '1',? ").append("\n");
			sql26.append(
			        "	)").append("\n");

			args26.add(param.getInCmpCode());
			
			args26.add(A_DENDATE);
			
			args26.add(sDenNo);
			
			args26.add(A_GYONO);
			
			args26.add(nNen);
			
			args26.add(nTuki );

			args26.add(param.getInUtkNo());

			args26.add(B_DCKBN);

			args26.add( Util.avoidNull( sKtkKmk ) ); 
		
			args26.add( Util.avoidNull( sKtkHkm ) );

			args26.add( Util.avoidNull( sKtkUkm ) );

			
			args26.add( Util.avoidNull(sKtkDep) );

			
			args26.add(B_KIN);

			
			args26.add(B_TEK);

			args26.add(A_SIHA_CODE);

			args26.add(sDataKbn);

			args26.add(sysdate);

			args26.add( param.getInInpUsrCode() );

			args26.add(A_CUR_CODE);
			args26.add(B_IN_KIN);

			
			args26.add(sDenSyu);


			DBUtil.execute(sql26.toString(), args26);
			sql26.delete(0, sql26.length());
			args26.clear();

			pkgParam = new AP0160Param();
			pkgParam.setInCmpCode(B_KAICODE);
			pkgParam.setInKtkCode(param.getInCmpCode());

			// Reverse lookup for B's side; it replaces the own-side codes in the sKtk* fields.
			AP0160(pkgParam);

			if (Util.isNullOrEmpty(sKtkKmk) || Util.isNullOrEmpty(sKtkDep)) {
				outMsg = "W00187";
				throw new TException("W00187");
			}

			List args27 = new LinkedList();
			StringBuilder sql27 = new StringBuilder();
			sql27.append("").append("\n");
			sql27.append("INSERT INTO SWK_DTL ( ").append("\n");
			sql27.append("	KAI_CODE, SWK_DEN_DATE,	SWK_DEN_NO, SWK_GYO_NO, SWK_NENDO, SWK_TUKIDO,")
			        .append("\n");
			sql27.append("	SWK_SEI_NO,	SWK_DC_KBN,	SWK_KMK_CODE, SWK_HKM_CODE, SWK_UKM_CODE, ")
			        .append("\n");
			sql27.append("	SWK_DEP_CODE,SWK_ZEI_KBN, SWK_KIN,SWK_ZEI_KIN, SWK_ZEI_CODE,SWK_ZEI_RATE, ")
			        .append("\n");
			sql27.append("SWK_GYO_TEK_CODE, SWK_GYO_TEK, SWK_TRI_CODE,  SWK_EMP_CODE,").append("\n");
			sql27.append(
			        "	 SWK_KNR_CODE_1, SWK_KNR_CODE_2, SWK_KNR_CODE_3, 	SWK_KNR_CODE_4,")
			        .append("\n");
			sql27.append(" SWK_KNR_CODE_5,	SWK_KNR_CODE_6, SWK_HM_1, SWK_HM_2, SWK_HM_3,")
			        .append("\n");
			sql27.append(" SWK_AUTO_KBN, SWK_DATA_KBN,").append("\n");
			sql27.append(" SWK_UPD_KBN, SWK_KSN_KBN, SWK_AT_KMK_CODE,").append("\n");
			sql27.append(" SWK_AT_HKM_CODE, SWK_AT_UKM_CODE, SWK_AT_DEP_CODE,").append("\n");
			sql27.append("	INP_DATE,").append("\n");
			sql27.append(
			        "	UPD_DATE, PRG_ID, USR_ID,	SWK_K_KAI_CODE, SWK_CUR_CODE, SWK_IN_KIN,").append("\n");
			sql27.append("	SWK_TUKE_KBN,DEN_SYU_CODE)").append("\n");
			sql27.append(" VALUES	(	").append("\n");
			sql27
					.append(
							" ?,?,?,?,?,?,?,")
					.append("\n");
			// Flips B's DC class for B's own row, 0 to 1 and anything else to 0.
			sql27.append(" (case ? ").append("\n");
			sql27.append(" when 0 then 1 else 0 end ) ").append("\n");
			sql27.append(
			        "	 ,?,?,?,? ,").append("\n");	
			sql27.append(
			        "	NULL,?,NULL,NULL,NULL,NULL, ").append("\n");	
			sql27.append(
			        "	?,?,NULL,NULL,NULL,NULL, ").append("\n");
			sql27.append(
			        "	NULL,NULL,NULL,NULL,NULL,NULL, ").append("\n");	
			sql27.append(
			        "	'1',?,'3','0',NULL,NULL,NULL,NULL, ").append("\n");
			sql27.append(
			        "  ?,NULL,'AP0160',?,NULL,?,?,'2',? 	)").append(
			        "\n");

			args27.add(B_KAICODE );
		
			args27.add(A_DENDATE);

			args27.add(sDenNo);

			// One past B's last line in the final slip.
			args27.add(B_GYONO + 1);

			args27.add(nNen);

			args27.add(nTuki);

			args27.add(param.getInUtkNo());

			args27.add(B_DCKBN);

			args27.add(sKtkKmk);

			args27.add(sKtkHkm);

			args27.add(sKtkUkm);

			
			args27.add(sKtkDep);

			
			args27.add(B_KIN);

			
			args27.add(B_TEK);

			
			args27.add(A_SIHA_CODE);

			
			args27.add(sDataKbn);

			
			args27.add(sysdate);

			
			args27.add(param.getInInpUsrCode());

			
			args27.add(A_CUR_CODE);

			
			args27.add(B_IN_KIN);

			
			args27.add(sDenSyu);

			DBUtil.execute(sql27.toString(), args27);
			sql27.delete(0, sql27.length());
			args27.clear();

			List args28 = new LinkedList();
			StringBuilder sql28 = new StringBuilder();

			sql28.append("").append("\n");
			sql28.append("INSERT INTO GL_SWK_HDR ( ").append("\n");
			sql28.append(" KAI_CODE,         SWK_DEN_DATE,    SWK_DEN_NO,   SWK_SEI_NO, ")
			        .append("\n");
			sql28.append("	SWK_KMK_CODE,     SWK_HKM_CODE,    SWK_UKM_CODE, SWK_DEP_CODE,").append(
			        "\n");
			sql28.append(" SWK_TRI_CODE,     SWK_EMP_CODE,    SWK_KIN,      SWK_DATA_KBN,")
			        .append("\n");
			sql28.append(" SWK_UKE_DEP_CODE, SWK_TEK_CODE,    SWK_TEK,      SWK_BEFORE_DEN_NO,")
			        .append("\n");
			sql28.append(" SWK_UPD_KBN,      SWK_SYO_EMP_CODE,SWK_SYO_DATE, SWK_IRAI_EMP_CODE,")
			        .append("\n");
			sql28.append(
			        "	SWK_IRAI_DEP_CODE,SWK_IRAI_DATE,   SWK_SHR_KBN,  SWK_KSN_KBN,").append("\n");
			sql28.append("	INP_DATE,UPD_DATE,PRG_ID,	       USR_ID,       SWK_SYS_KBN,")
			        .append("\n");
			sql28.append("	SWK_DEN_SYU,      SWK_CUR_CODE,    SWK_CUR_RATE, SWK_IN_KIN,").append("\n");
			sql28.append(" SWK_TUKE_KBN,     SWK_UPD_CNT )").append("\n");
			sql28.append("VALUES(		").append("\n");
			sql28.append(
			        " ?,?,?,?,NULL,NULL, ").append("\n");
			sql28.append(
			        "	NULL,NULL,NULL,NULL,?,?,").append("\n");
			sql28.append(
			        "	NULL,NULL,?,NULL,'3',NULL,").append(
			        "\n");
			sql28.append(
			        "	NULL,?,?,?,'0','0',").append("\n");
			sql28.append(
			        "	?,NULL,'AP0160',?,?,?, ?,NULL,?,0,0").append(
			        "\n");
			sql28.append("		)").append("\n");

			// Header for B in the final slip, built from the same values as the in-loop version.
			args28.add(B_KAICODE);
			
			args28.add(A_DENDATE);

		
			args28.add(sDenNo);

			args28.add(param.getInUtkNo());

		
			args28.add(B_KIN);

		
			args28.add( sDataKbn);

		
			args28.add(B_TEK);

		
			args28.add(sEMPCODE);

		
			args28.add(param.getInDepCode());

		
			args28.add(sysdate);

		
			args28.add(sysdate);

		
			args28.add(param.getInInpUsrCode());

			args28.add(sSysKbn);
			
			args28.add(sDenSyu);

			
			args28.add(A_CUR_CODE);

		
			args28.add(B_IN_KIN);


			DBUtil.execute(sql28.toString(), args28);
			sql28.delete(0, sql28.length());
			args28.clear();


		}

		// Final flush for C, mirroring the in-loop version and done after B's, so C's own-side row
		// takes the next own line number after B's.
		if (!Util.isNullOrEmpty(C_KAICODE)) {
			List args29 = new LinkedList();
			StringBuilder sql29 = new StringBuilder();

			// KTK_MSTから勘定科目、補助科目、内訳科目、部門コードを取り出す
			pkgParam = new AP0160Param();
			pkgParam.setInCmpCode(param.getInCmpCode());
			pkgParam.setInKtkCode(C_KAICODE);
			AP0160(pkgParam);
			if (Util.isNullOrEmpty(sKtkKmk) || Util.isNullOrEmpty(sKtkDep)) {
				outMsg = "W00187";
				throw new TException("W00187");
			}

			// 仕訳データＩＮＳＥＲＴ ： ＡＰ執行データ伝票毎，会社毎の一件明細の場合
			A_GYONO = A_GYONO + 1;

			sql29.append("").append("\n");
			sql29.append("INSERT INTO SWK_DTL (").append("\n");
			sql29.append("	KAI_CODE,		SWK_DEN_DATE,	SWK_DEN_NO,		SWK_GYO_NO,		SWK_NENDO,		")
			        .append("\n");
			sql29.append(
			        "	SWK_TUKIDO,     SWK_SEI_NO,		SWK_DC_KBN,		SWK_KMK_CODE,	SWK_HKM_CODE,	")
			        .append("\n");
			sql29.append("SWK_UKM_CODE,	SWK_DEP_CODE,	SWK_ZEI_KBN,	SWK_KIN,		SWK_ZEI_KIN,	")
			        .append("\n");
			sql29.append("SWK_ZEI_CODE,	SWK_ZEI_RATE,	SWK_GYO_TEK_CODE,SWK_GYO_TEK,	SWK_TRI_CODE,")
			        .append("\n");
			sql29.append("	SWK_EMP_CODE,	SWK_KNR_CODE_1,	SWK_KNR_CODE_2,	SWK_KNR_CODE_3,SWK_KNR_CODE_4,")
			        .append("\n");
			sql29.append("	SWK_KNR_CODE_5,	SWK_KNR_CODE_6,	SWK_HM_1,		SWK_HM_2,		SWK_HM_3,")
			        .append("\n");
			sql29.append("	SWK_AUTO_KBN,	SWK_DATA_KBN,	SWK_UPD_KBN,	SWK_KSN_KBN,    SWK_AT_KMK_CODE,")
			        .append("\n");
			sql29.append("	SWK_AT_HKM_CODE,SWK_AT_UKM_CODE,SWK_AT_DEP_CODE,INP_DATE,")
			        .append("\n");
			sql29.append("	UPD_DATE,		PRG_ID,			USR_ID,			SWK_K_KAI_CODE,	SWK_CUR_CODE,	SWK_IN_KIN,")
			        .append("\n");
			sql29.append("	SWK_TUKE_KBN,	DEN_SYU_CODE)").append("\n");
			sql29.append(" VALUES	(	").append("\n");
			sql29.append(
			        "	?,?,?,?,?,?,?,?,?,?,?,?,").append("\n");
			sql29.append(
			        "	NULL,?,NULL,NULL,NULL,NULL,?,?,NULL,NULL,NULL,NULL,").append("\n");
			sql29.append("	NULL,NULL,NULL,NULL,NULL,NULL,'1',?,'3','0',NULL,").append("\n");
			sql29.append(
			        "	NULL,NULL,NULL,	?,NULL,'AP0160',?,NULL,?,?,'1',?)").append("\n");

			args29.add(param.getInCmpCode());

			args29.add(A_DENDATE);

			args29.add(sDenNo);

			args29.add(A_GYONO);

			args29.add(nNen);

			args29.add(nTuki);

			args29.add(param.getInUtkNo());

			args29.add(C_DCKBN);

			
			args29.add(sKtkKmk);

			
			args29.add(sKtkHkm);

			
			args29.add(sKtkUkm);

			args29.add(sKtkDep);

			
			args29.add(C_KIN);

			
			args29.add(C_TEK);

			
			args29.add(A_SIHA_CODE);

			
			args29.add(sDataKbn);

			
			args29.add(sysdate);

			
			args29.add(param.getInInpUsrCode());
			
			args29.add(A_CUR_CODE);

			
			args29.add(C_IN_KIN);

			
			args29.add(sDenSyu);

			DBUtil.execute(sql29.toString(), args29);
			sql29.delete(0, sql29.length());
			args29.clear();


			pkgParam = new AP0160Param();
			pkgParam.setInCmpCode(C_KAICODE);
			pkgParam.setInKtkCode(param.getInCmpCode());

			// Reverse lookup for C's side, which overwrites the own-side codes used just above.
			AP0160(pkgParam);

			if (Util.isNullOrEmpty(sKtkKmk) || Util.isNullOrEmpty(sKtkDep)) {
				outMsg = "W00187";
				throw new TException("W00187");
			}

			List args30 = new LinkedList();
			StringBuilder sql30 = new StringBuilder();
			sql30.append("").append("\n");
			sql30.append("INSERT INTO SWK_DTL (").append("\n");
			sql30.append("KAI_CODE,		SWK_DEN_DATE,	SWK_DEN_NO,		SWK_GYO_NO,		SWK_NENDO,		")
			        .append("\n");
			sql30.append(
			        "SWK_TUKIDO,      SWK_SEI_NO,		SWK_DC_KBN,		SWK_KMK_CODE,	SWK_HKM_CODE,")
			        .append("\n");
			sql30.append(
			        "SWK_UKM_CODE,	SWK_DEP_CODE,   SWK_ZEI_KBN,	SWK_KIN,		SWK_ZEI_KIN,	")
			        .append("\n");
			sql30
					.append(
							"SWK_ZEI_CODE,	SWK_ZEI_RATE,	SWK_GYO_TEK_CODE,SWK_GYO_TEK,	SWK_TRI_CODE,")
					.append("\n");
			sql30.append(
			        "SWK_EMP_CODE,	SWK_KNR_CODE_1,	SWK_KNR_CODE_2,	SWK_KNR_CODE_3, SWK_KNR_CODE_4,")
			        .append("\n");
			sql30.append(
			        "SWK_KNR_CODE_5,	SWK_KNR_CODE_6,	SWK_HM_1,		SWK_HM_2,		SWK_HM_3,")
			        .append("\n");
			sql30.append(
			        "SWK_AUTO_KBN,	SWK_DATA_KBN,   SWK_UPD_KBN,	SWK_KSN_KBN,    SWK_AT_KMK_CODE,")
			        .append("\n");
			sql30
					.append(
							"SWK_AT_HKM_CODE,	SWK_AT_UKM_CODE,SWK_AT_DEP_CODE,INP_DATE,		UPD_DATE,	")
					.append("\n");
			sql30.append(
			        "PRG_ID,			USR_ID,			SWK_K_KAI_CODE,	SWK_CUR_CODE,	SWK_IN_KIN,		")
			        .append("\n");
			sql30.append("SWK_TUKE_KBN,	DEN_SYU_CODE )").append("\n");
			sql30.append("VALUES	(		").append("\n");
			sql30
					.append(
							" 	?,		?,			?,			?,		?,			?,")
					.append("\n");
			sql30
					.append(
							"		?,		(case ? when 0 then 1 else 0 end ),	?,		?,		?,		?,")
					.append("\n");
			sql30
					.append(
							"		NULL,			?,				NULL,			NULL,			NULL,			NULL,")
					.append("\n");
			sql30.append(
			        "		?,			?,			NULL,			NULL,			NULL,			NULL,").append(
			        "\n");
			sql30
					.append(
							"		NULL,			NULL,			NULL,			NULL,			NULL,			NULL,")
					.append("\n");
			sql30.append("		'1',			?,						").append("\n");
			sql30.append("		'3',			'0',				NULL,").append("\n");
			sql30.append("		NULL,			NULL,				NULL,	").append("\n");
			sql30.append(
			        "		?,").append("\n");
			sql30.append(
			        "		NULL,			'AP0160',			?,		NULL,			?,		?,").append(
			        "\n");
			sql30.append("		'2',			?").append("\n");
			sql30.append("		)").append("\n");

			args30.add(C_KAICODE);

			args30.add(A_DENDATE);

			args30.add(sDenNo);

			// One past C's last line in the final slip.
			args30.add(C_GYONO + 1);

			args30.add(nNen);

			args30.add(nTuki);

			args30.add(param.getInUtkNo());

			args30.add(C_DCKBN);

			args30.add(sKtkKmk);

			args30.add(sKtkHkm);

			args30.add(sKtkUkm);

			args30.add(sKtkDep);

			args30.add(C_KIN);

			args30.add(C_TEK);

			args30.add(A_SIHA_CODE);

			args30.add(sDataKbn);

			args30.add(sysdate);

			args30.add(param.getInInpUsrCode());

			args30.add(A_CUR_CODE);

			args30.add(C_IN_KIN);

			args30.add(sDenSyu);

			DBUtil.execute(sql30.toString(), args30);
			sql30.delete(0, sql30.length());
			args30.clear();

			List args31 = new LinkedList();
			StringBuilder sql31 = new StringBuilder();

			sql31.append("").append("\n");
			sql31.append("INSERT INTO GL_SWK_HDR (").append("\n");
			sql31.append(
			        "		KAI_CODE,		SWK_DEN_DATE,		SWK_DEN_NO,		 SWK_SEI_NO,	SWK_KMK_CODE,")
			        .append("\n");
			sql31.append(
			        "		SWK_HKM_CODE,	SWK_UKM_CODE,		SWK_DEP_CODE,	 SWK_TRI_CODE,	SWK_EMP_CODE,")
			        .append("\n");
			sql31.append(
			        "		SWK_KIN,		SWK_DATA_KBN,       SWK_UKE_DEP_CODE,SWK_TEK_CODE,	SWK_TEK,")
			        .append("\n");
			sql31.append(
			        "		SWK_BEFORE_DEN_NO,SWK_UPD_KBN,		SWK_SYO_EMP_CODE,SWK_SYO_DATE,	SWK_IRAI_EMP_CODE,	")
			        .append("\n");
			sql31.append(
			        "		SWK_IRAI_DEP_CODE,SWK_IRAI_DATE,	SWK_SHR_KBN,     SWK_KSN_KBN,   INP_DATE,")
			        .append("\n");
			sql31.append(
			        "		UPD_DATE,		PRG_ID,			    USR_ID,			 SWK_SYS_KBN,	SWK_DEN_SYU,")
			        .append("\n");
			sql31.append(
			        "		SWK_CUR_CODE,		SWK_CUR_RATE,		SWK_IN_KIN,		SWK_TUKE_KBN,		SWK_UPD_CNT )").append(
			        "\n");
			sql31.append(" VALUES	(		").append("\n");
			sql31.append(
			        "?,?,?,?,NULL,NULL,NULL,NULL,NULL,NULL,?,?,").append("\n");
			sql31.append(
			        "		NULL,NULL,?,NULL,'3',NULL,NULL,?,?,?,'0','0',").append("\n");
			sql31.append(
			        "		?,NULL,'AP0160',?,?,?,?,NULL,?,0,0").append("\n");
			sql31.append(
			        "	)").append("\n");


			// Header for C in the final slip, with C_KIN and C_IN_KIN as its amounts.
			args31.add(C_KAICODE);

			args31.add(A_DENDATE);

			args31.add(sDenNo);

			args31.add(param.getInUtkNo());

			args31.add(C_KIN);

			args31.add(sDataKbn);

			args31.add(C_TEK);

			args31.add(sEMPCODE);

			args31.add(param.getInDepCode());

			args31.add(sysdate);

			args31.add(sysdate);

			args31.add(param.getInInpUsrCode());

			args31.add(sSysKbn);

			args31.add(sDenSyu);

			args31.add(A_CUR_CODE);

			args31.add(C_IN_KIN);

			DBUtil.execute(sql31.toString(), args31);
			sql31.delete(0, sql31.length());
			args31.clear();
		}


		PRO_AP0160Param p = new PRO_AP0160Param();
		p.setOutUpdCnt(nUpdCnt);
		// A run that reaches this point always reports status "0".
		mapMsg.put("OUTSTATUS", "0");
		return mapMsg;

	}

	/** Closes each of the given connections. */
	private void closeConnections(Connection... cons) {
		// Used on the early exits of doProcess so that the connections opened so far are released
		// before the exception leaves.
		for (Connection c : cons) {
			DBUtil.close(c);
		}
	}

	/**
	 * Turns null into BigDecimal.ZERO, so that sums and amount arguments get 0 for a null column;
	 * any other value is cast to BigDecimal and returned.
	 */
	protected BigDecimal avoidBigDecimalNull(Object obj) {
		if(obj == null){
			return BigDecimal.ZERO ;
		}
		return ( BigDecimal ) obj;		
	}

	/**
	 * Turns null into "" and returns any other value as it is. String callers therefore can call
	 * equals without a null check, while callers casting the result to Integer or BigDecimal
	 * depend on it being non-null.
	 */
	protected Object avoidOtherNull(Object obj) {
		if(obj == null){
			return ( Object ) "";
		}
		return obj;		
	}

}
