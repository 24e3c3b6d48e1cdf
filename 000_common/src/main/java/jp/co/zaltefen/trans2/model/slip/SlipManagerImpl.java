/*
 * Reads, writes, deletes and prints payment slips by mapping SWK_HDR and SWK_DTL objects to
 * AP_SWK_HDR and SWK_DTL rows, matching each column label to a field of the same upper-case name
 * by reflection. getHeader and getSlip build parameterised SQL and pass it to select.
 * buildAndEntry numbers a new slip, or deletes the old rows of an existing one, and then writes
 * through insert. Each of select, insert, update and getAutoJornalAccounts opens its own DBUtil
 * connection and closes it in finally. Slip locks go through the inner Logic class, keyed by
 * company, slip type code and slip number, and getReport renders slips as a PDF.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.payment.BankAccount;
import jp.co.zaltefen.trans2.model.payment.BankAccountManager;
import jp.co.zaltefen.trans2.model.payment.BankAccountSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;

/**
 * 伝票マネージャの実装. ヘッダは AP_SWK_HDR、明細は SWK_DTL の行で、列と同じ名前の項目を読み書きする.
 * 伝票の排他はコードの排他(HAITA_CTL、対象区分は伝票種別コード)で行う.
 */
public class SlipManagerImpl extends TModel implements SlipManager {

	/** ヘッダの表 */
	protected static final String HEADER_TABLE = "AP_SWK_HDR";

	/** 明細の表 */
	protected static final String DETAIL_TABLE = "SWK_DTL";

	/**
	 * 伝票種別ごとのロジック
	 */
	protected class Logic implements SlipLogic, SWK_HDRDao {

		/** 伝票種別コード(排他の対象区分) */
		protected String slipTypeCode;

		/**
		 * @param slipTypeCode 伝票種別コード
		 */
		protected Logic(String slipTypeCode) {
			this.slipTypeCode = slipTypeCode;
		}

		/**
		 * The same Logic object serves as both the slip-type logic and its header DAO, so lock
		 * calls made through the DAO use the slip type code given to getSlipLogic.
		 */
		public SWK_HDRDao getHeaderDao() {
			return this;
		}

		public void updateLockState(SlipCondition condition) {
			// An empty user or program code in the condition falls back to the current user and
			// program from the enclosing manager, so callers may leave both unset.
			String userCode = Util.isNullOrEmpty(condition.getUserCode()) ? getUserCode() : condition.getUserCode();
			String programCode = Util.isNullOrEmpty(condition.getProgramCode()) ? getProgramCode() : condition
				.getProgramCode();
			// Only a lock state of 1 takes a lock; any other value releases one. A false result
			// from the lock call raises W00239 with the slip number as its argument.
			if (condition.getLockState() == 1) {
				if (!BizUtil.isCodeLockOn(condition.getCompanyCode(), slipTypeCode, condition.getSlipNo(), null,
					userCode, programCode)) {
					// 他のユーザが編集中
					throw new TRuntimeException("W00239", new Object[] { condition.getSlipNo() });
				}
			} else if (Util.isNullOrEmpty(condition.getSlipNo())) {
				// With no slip number the release is called with just company, user and program;
				// per the DAO contract this frees all of that user's slips for the program.
				BizUtil.isCodeLockOff(condition.getCompanyCode(), userCode, programCode);
			} else {
				// With a slip number only that slip's lock under this slip type code is released.
				BizUtil.isCodeLockOffOption(condition.getCompanyCode(), condition.getSlipNo(), slipTypeCode, null,
					userCode);
			}
		}
	}

	/**
	 * A new Logic is made on each call, so nothing is shared between callers except the slip type
	 * code they pass.
	 */
	public SlipLogic getSlipLogic(String slipTypeCode) {
		return new Logic(slipTypeCode);
	}

	public List<SWK_HDR> getHeader(SlipCondition condition) throws TException {
		List<Object> params = new ArrayList<Object>();
		// WHERE 1 = 1 lets each optional filter be appended with AND. An empty condition therefore
		// returns every header, ordered by company and slip number.
		StringBuilder sql = new StringBuilder("SELECT * FROM " + HEADER_TABLE + " WHERE 1 = 1");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.append(" AND KAI_CODE = ?");
			params.add(condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getSlipNo())) {
			sql.append(" AND SWK_DEN_NO = ?");
			params.add(condition.getSlipNo());
		}
		sql.append(" ORDER BY KAI_CODE, SWK_DEN_NO");
		// Each header is completed with its payment setting, method and bank account. This costs
		// up to three manager lookups per row.
		List<SWK_HDR> list = select(sql.toString(), params, SWK_HDR.class);
		for (SWK_HDR header : list) {
			setupPayment(header);
		}
		return list;
	}

	/**
	 * ヘッダの支払条件、支払方法、社内口座をコードから引き当てる
	 * 
	 * @param header ヘッダ
	 * @throws TException
	 */
	protected void setupPayment(SWK_HDR header) throws TException {
		// Each lookup runs only when its code is non-empty. Otherwise any object already on the
		// header is left unchanged.
		String companyCode = header.getKAI_CODE();
		if (!Util.isNullOrEmpty(header.getSWK_TJK_CODE())) {
			PaymentSettingSearchCondition condition = new PaymentSettingSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setCustomerCode(header.getSWK_TRI_CODE());
			condition.setCode(header.getSWK_TJK_CODE());
			List<PaymentSetting> list = getComponent(PaymentSettingManager.class).get(condition);
			// The first match is used and no match stores null. The payment setting is keyed by
			// customer as well as by code.
			header.setPaymentSetting(list.isEmpty() ? null : list.get(0));
		}
		if (!Util.isNullOrEmpty(header.getSWK_HOH_CODE())) {
			PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setCode(header.getSWK_HOH_CODE());
			List<PaymentMethod> list = getComponent(PaymentMethodManager.class).get(condition);
			header.setPaymentMethod(list.isEmpty() ? null : list.get(0));
		}
		if (!Util.isNullOrEmpty(header.getSWK_CBK_CODE())) {
			BankAccountSearchCondition condition = new BankAccountSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setCode(header.getSWK_CBK_CODE());
			List<BankAccount> list = getComponent(BankAccountManager.class).get(condition);
			header.setBankAccount(list.isEmpty() ? null : list.get(0));
		}
	}

	public Slip getSlip(SWK_HDR header, SlipCondition condition) throws TException {
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT * FROM " + DETAIL_TABLE + " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?");
		params.add(header.getKAI_CODE());
		params.add(header.getSWK_DEN_NO());
		// The default auto division of -1 adds no filter, so all detail rows of the slip are read.
		if (condition.getAutoDivision() >= 0) {
			sql.append(" AND SWK_AUTO_KBN = ?");
			params.add(condition.getAutoDivision());
		}
		sql.append(" ORDER BY ");
		// Only names made of A-Z, 0-9 and _ go into ORDER BY. For example orders ["SWK_DEP_CODE",
		// "kmk"] yield "ORDER BY SWK_DEP_CODE, SWK_GYO_NO, SWK_DC_KBN".
		for (String column : condition.getOrders()) {
			// 列名だけを並びに使う
			if (column.matches("[A-Z0-9_]+")) {
				sql.append(column).append(", ");
			}
		}
		// The fixed trailing keys close the comma list left by the loop and keep a stable line and
		// debit/credit order.
		sql.append("SWK_GYO_NO, SWK_DC_KBN");
		Slip slip = new Slip();
		slip.setHeader(header);
		// The header is not reloaded; the given header object becomes the slip's header, with its
		// payment objects as they are.
		slip.setDetails(select(sql.toString(), params, SWK_DTL.class));
		slip.setCompany(getComponent(CompanyManager.class).get(header.getKAI_CODE()));
		slip.setSlipType(getComponent(SlipTypeManager.class).get(header.getKAI_CODE(), header.getSWK_DEN_SYU()));
		return slip;
	}

	public List<Slip> getSlip(SlipCondition condition) throws TException {
		List<Slip> list = new ArrayList<Slip>();
		for (SWK_HDR header : getHeader(condition)) {
			list.add(getSlip(header, condition));
		}
		return list;
	}

	public List<Slip> buildAndEntry(Slip slip) throws TException {
		SWK_HDR header = slip.getHeader();
		String companyCode = header.getKAI_CODE();
		Date now = getNow();
		// An empty slip number means a new slip. Its number is built from the slip date, or today
		// when the date is null, as yyyyMMdd, plus the slip type code.
		if (Util.isNullOrEmpty(slip.getSlipNo())) {
			// 新規: 伝票種別コードを接頭辞に採番する
			String date = new SimpleDateFormat("yyyyMMdd").format(header.getSWK_DEN_DATE() == null ? now : header
				.getSWK_DEN_DATE());
			// slip.getSlipType() must be non-null here and below. setSlipNo also copies the number
			// onto every detail.
			slip.setSlipNo(BizUtil.getSlipNo(companyCode, getUserCode(), header.getSWK_DEP_CODE(),
				slip.getSlipType().getCode(), date, 1));
			// A new slip starts at update count 0.
			header.setSWK_UPD_CNT(0);
		} else {
			// 修正: 元の伝票を置き換え、更新回数を上げる
			deleteRows(companyCode, slip.getSlipNo());
			// An existing slip has its detail and header rows deleted before being inserted again.
			// Its update count goes up by one, e.g. 2 becomes 3.
			header.setSWK_UPD_CNT(header.getSWK_UPD_CNT() + 1);
		}
		String slipNo = slip.getSlipNo();
		header.setSWK_DEN_SYU(slip.getSlipType().getCode());
		header.setSWK_DATA_KBN(slip.getSlipType().getDataKbn());
		header.setSWK_SYS_KBN(slip.getSlipType().getSystemKbn());
		// The codes are taken from the attached objects, so a header whose payment setting, method
		// or account is null gets that code cleared rather than kept.
		header.setSWK_TJK_CODE(header.getPaymentSetting() == null ? null : header.getPaymentSetting().getCode());
		header.setSWK_HOH_CODE(header.getPaymentMethod() == null ? null : header.getPaymentMethod().getCode());
		header.setSWK_CBK_CODE(header.getBankAccount() == null ? null : header.getBankAccount().getCode());
		// Input dates already set are kept across edits; only UPD_DATE, user and program are
		// always overwritten.
		header.setINP_DATE(header.getINP_DATE() == null ? now : header.getINP_DATE());
		header.setSWK_INP_DATE(header.getSWK_INP_DATE() == null ? now : header.getSWK_INP_DATE());
		header.setUPD_DATE(now);
		header.setUSR_ID(getUserCode());
		header.setPRG_ID(getProgramCode());
		// The header row is written before the details, each insert on its own connection.
		insert(HEADER_TABLE, header);

		// A null slip date stores fiscal year and month 0 on every detail.
		int fiscalYear = header.getSWK_DEN_DATE() == null ? 0 : BizUtil.getFiscalYear(header.getSWK_DEN_DATE(),
			companyCode);
		int fiscalMonth = header.getSWK_DEN_DATE() == null ? 0 : BizUtil.getFiscalMonth(header.getSWK_DEN_DATE(),
			companyCode);
		int lineNo = 1;
		for (SWK_DTL detail : slip.getDetails()) {
			detail.setKAI_CODE(companyCode);
			detail.setSWK_DEN_NO(slipNo);
			// Line numbers are renumbered from 1 in list order, so any existing SWK_GYO_NO values
			// are replaced.
			detail.setSWK_GYO_NO(lineNo++);
			detail.setDEN_SYU_CODE(header.getSWK_DEN_SYU());
			detail.setSWK_DATA_KBN(header.getSWK_DATA_KBN());
			detail.setSWK_UPD_KBN(header.getSWK_UPD_KBN());
			detail.setSWK_NENDO(fiscalYear);
			detail.setSWK_TUKIDO(fiscalMonth);
			detail.setINP_DATE(header.getINP_DATE());
			detail.setUPD_DATE(now);
			detail.setUSR_ID(getUserCode());
			detail.setPRG_ID(getProgramCode());
			insert(DETAIL_TABLE, detail);
		}
		// The result is always a one-element list holding the same Slip object, now carrying its
		// number and stamped fields.
		List<Slip> list = new ArrayList<Slip>();
		list.add(slip);
		return list;
	}

	public void delete(Slip slip) throws TException {
		// Rows go first, then the lock is released for the same slip number.
		deleteRows(slip.getCompanyCode(), slip.getSlipNo());
		// Without a slip type object the header's SWK_DEN_SYU serves as the lock key.
		String slipTypeCode = slip.getSlipType() == null ? slip.getHeader().getSWK_DEN_SYU() : slip.getSlipType().getCode();
		BizUtil.isCodeLockOffOption(slip.getCompanyCode(), slip.getSlipNo(), slipTypeCode, null, getUserCode());
	}

	/**
	 * @param companyCode 会社コード
	 * @param slipNo 伝票番号
	 * @throws TException
	 */
	protected void deleteRows(String companyCode, String slipNo) throws TException {
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		params.add(slipNo);
		// Details are deleted before the header, both with the same company and slip number
		// parameters.
		update("DELETE FROM " + DETAIL_TABLE + " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", params);
		update("DELETE FROM " + HEADER_TABLE + " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", params);
	}

	public List<AutoJornalAccount> getAutoJornalAccounts(String companyCode, int[] kinds) throws TException {
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder(
			"SELECT KAI_CODE, KMK_CNT, KMK_CODE, HKM_CODE, UKM_CODE, DEP_CODE FROM SWK_KMK_MST WHERE KAI_CODE = ? AND KMK_CNT IN (");
		params.add(companyCode);
		// One placeholder per kind is appended, e.g. kinds {3, 5} give "KMK_CNT IN (?, ?)", with
		// values bound in that order after the company code.
		for (int i = 0; i < kinds.length; i++) {
			sql.append(i == 0 ? "?" : ", ?");
			params.add(kinds[i]);
		}
		sql.append(") ORDER BY KMK_CNT");
		List<AutoJornalAccount> list = new ArrayList<AutoJornalAccount>();
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement ps = prepare(conn, sql.toString(), params);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				AutoJornalAccount bean = new AutoJornalAccount();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setKind(rs.getInt("KMK_CNT"));
				bean.setItemCode(rs.getString("KMK_CODE"));
				bean.setSubItemCode(rs.getString("HKM_CODE"));
				bean.setDetailItemCode(rs.getString("UKM_CODE"));
				bean.setDepartmentCode(rs.getString("DEP_CODE"));
				list.add(bean);
			}
			rs.close();
			ps.close();
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	public byte[] getReport(List<Slip> slips) throws TException {
		try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			for (Slip slip : slips) {
				// Each slip gets exactly one A4 page.
				PDPage page = new PDPage(PDRectangle.A4);
				doc.addPage(page);
				SWK_HDR header = slip.getHeader();
				try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
					// Text starts 800 points up. Each line moves down by its font size plus 4, so
					// the 12-point title ends at 784 and each 9-point line takes 13.
					float y = 800;
					y = line(cs, 40, y, 12, text(slip.getSlipType() == null ? header.getSWK_DEN_SYU() : slip.getSlipType()
						.getNames()) + "  No. " + text(slip.getSlipNo()));
					y = line(cs, 40, y, 9, text(header.getKAI_CODE()) + "  " + format(header.getSWK_DEN_DATE()) + "  "
						+ text(header.getSWK_TRI_CODE()) + "  " + text(header.getSWK_CUR_CODE()) + " "
						+ format(header.getSWK_CUR_RATE()) + "  " + format(header.getSWK_IN_SIHA_KIN()) + " / "
						+ format(header.getSWK_SIHA_KIN()));
					y = line(cs, 40, y, 9, text(header.getSWK_TEK_CODE()) + " " + text(header.getSWK_TEK()));
					y -= 6;
					for (SWK_DTL detail : slip.getDetails()) {
						y = line(cs, 40, y, 9, detail.getSWK_GYO_NO() + "  " + (detail.isDR() ? "DR" : "CR") + "  "
							+ text(detail.getSWK_KMK_CODE()) + "-" + text(detail.getSWK_HKM_CODE()) + "-"
							+ text(detail.getSWK_UKM_CODE()) + "  " + text(detail.getSWK_DEP_CODE()) + "  "
							+ text(detail.getSWK_TRI_CODE()) + "  " + text(detail.getSWK_CUR_CODE()) + " "
							+ format(detail.getSWK_IN_KIN()) + "  " + format(detail.getSWK_KIN()) + "  "
							+ text(detail.getSWK_GYO_TEK()));
						// Once y falls below 40 no further details of this slip are drawn, and no
						// extra page is added for them.
						if (y < 40) {
							break;
						}
					}
				}
			}
			doc.save(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * 1行書く
	 * 
	 * @param cs ページ
	 * @param x X
	 * @param y Y
	 * @param size 文字の大きさ
	 * @param text 文字
	 * @return 次の行のY
	 * @throws IOException
	 */
	protected float line(PDPageContentStream cs, float x, float y, int size, String text) throws IOException {
		cs.beginText();
		cs.setFont(PDType1Font.HELVETICA, size);
		cs.newLineAtOffset(x, y);
		cs.showText(text);
		cs.endText();
		// 800 with size 12 returns 784.
		return y - size - 4;
	}

	/**
	 * @param value 値
	 * @return 標準フォントで書ける文字だけにした文字(書けない文字は ?)
	 */
	protected static String text(Object value) {
		String s = value == null ? "" : value.toString();
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			// Only printable ASCII from 0x20 to 0x7E passes, so showText with the standard
			// Helvetica font is given characters it can encode. For example "A" followed by a
			// Japanese character becomes "A?".
			sb.append(c >= 0x20 && c < 0x7f ? c : '?');
		}
		return sb.toString();
	}

	/**
	 * @param value 日付・数値
	 * @return 表示の文字
	 */
	protected static String format(Object value) {
		if (value instanceof Date) {
			return new SimpleDateFormat("yyyy/MM/dd").format((Date) value);
		}
		if (value instanceof BigDecimal) {
			// toPlainString avoids exponent notation, so 1E+3 prints as 1000.
			return ((BigDecimal) value).toPlainString();
		}
		return text(value);
	}

	// ---------------------------------------------------------------- 行と項目の読み書き

	/**
	 * @param conn 接続
	 * @param sql SQL
	 * @param params 値
	 * @return 値を設定した文
	 * @throws SQLException
	 */
	protected static PreparedStatement prepare(Connection conn, String sql, List<Object> params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			Object value = params.get(i);
			// java.util.Date values are bound as Timestamp so the time of day is kept. Other
			// values go to setObject unchanged.
			ps.setObject(i + 1, value instanceof Date ? new java.sql.Timestamp(((Date) value).getTime()) : value);
		}
		return ps;
	}

	/**
	 * 行を読み、列と同じ名前の項目に入れる
	 * 
	 * @param <T> 型
	 * @param sql SQL
	 * @param params 値
	 * @param type 行の型
	 * @return 行の一覧
	 * @throws TException
	 */
	protected <T> List<T> select(String sql, List<Object> params, Class<T> type) throws TException {
		List<T> list = new ArrayList<T>();
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement ps = prepare(conn, sql, params);
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				// Row types need a public no-argument constructor.
				T bean = type.getConstructor().newInstance();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					// Columns with no matching field are skipped.
					Field field = field(type, meta.getColumnLabel(i));
					if (field == null) {
						continue;
					}
					Class<?> ft = field.getType();
					// Only int, BigDecimal, Date and String fields are filled; fields of any other
					// type stay at their defaults. A NULL column read into an int field gives 0.
					if (ft == int.class) {
						field.setInt(bean, rs.getInt(i));
					} else if (ft == BigDecimal.class) {
						field.set(bean, rs.getBigDecimal(i));
					} else if (ft == Date.class) {
						java.sql.Timestamp ts = rs.getTimestamp(i);
						field.set(bean, ts == null ? null : new Date(ts.getTime()));
					} else if (ft == String.class) {
						field.set(bean, rs.getString(i));
					}
				}
				list.add(bean);
			}
			rs.close();
			ps.close();
		} catch (SQLException e) {
			throw new TException(e);
		} catch (ReflectiveOperationException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	/**
	 * 項目のうち表の列と同じ名前で値のあるものを1行として加える(値のない列は表の既定値: 明細の帳簿と調整区分)
	 * 
	 * @param table 表
	 * @param bean 行
	 * @throws TException
	 */
	protected void insert(String table, Object bean) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			List<String> columns = new ArrayList<String>();
			// A query that returns no rows gives the table's current column list.
			try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM " + table + " WHERE 1 = 0");
				ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					columns.add(meta.getColumnLabel(i));
				}
			}
			StringBuilder names = new StringBuilder();
			StringBuilder marks = new StringBuilder();
			List<Object> params = new ArrayList<Object>();
			for (String column : columns) {
				Field field = field(bean.getClass(), column);
				// Null fields are left out so the table default applies. Primitive int fields are
				// never null, so every matching int column is always written, as 0 if unset.
				if (field == null || field.get(bean) == null) {
					continue;
				}
				names.append(names.length() == 0 ? "" : ", ").append(column);
				marks.append(marks.length() == 0 ? "?" : ", ?");
				params.add(field.get(bean));
			}
			// Column names come from the table metadata and values are bound as parameters. A
			// failure is raised with message code E00015.
			PreparedStatement ps = prepare(conn, "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", params);
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			throw new TException(e, "E00015");
		} catch (IllegalAccessException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param sql 更新の SQL
	 * @param params 値
	 * @throws TException
	 */
	protected void update(String sql, List<Object> params) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement ps = prepare(conn, sql, params);
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			throw new TException(e, "E00015");
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param type 型
	 * @param column 列名
	 * @return 列と同じ名前の項目(無ければnull)
	 */
	protected static Field field(Class<?> type, String column) {
		try {
			// getDeclaredField looks only at fields declared on the class itself, not inherited
			// ones. The column label is upper-cased first, so a label like kai_code still matches
			// KAI_CODE.
			Field field = type.getDeclaredField(column.toUpperCase());
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
