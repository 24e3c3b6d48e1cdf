/*
 * Integration tests that create an in-memory H2 database in Oracle mode, load the shipped schema
 * and seed rows into it, then start the Seasar2 singleton container from master.dicon and take
 * DAOs and logic components from it by class or by component name. setUp runs once before all
 * tests and fills the static container they share, so every test sees the same database and any
 * rows an earlier test left in it. apSlipSearchAndAcceptance inserts a slip and then searches and
 * updates it through the DAOs, while apZanRecord only round-trips an entity through its text form
 * and touches no database.
 */
package jp.co.zaltefen.trans.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.ApSlipUnitDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AP_ZAN;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.logic.CommonLogic;

import org.h2.tools.RunScript;
import org.junit.BeforeClass;
import org.junit.Test;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * The master DAOs and logic as the container of master.dicon gives them, over the shipped schema and seed rows.
 */
public class MasterDaoTest {

	private static S2Container container;

	@BeforeClass
	public static void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after the setup connection
		// below is closed, so the container's later connections reach the same tables.
		String url = "jdbc:h2:mem:mastertest;MODE=Oracle;DB_CLOSE_DELAY=-1";
		System.setProperty("trans.db.url", url);
		try (Connection con = DriverManager.getConnection(url, "sa", "");
			InputStreamReader in = new InputStreamReader(MasterDaoTest.class.getResourceAsStream("/schema/000_common.sql"),
				StandardCharsets.UTF_8)) {
			// Runs the whole schema script, read from the classpath as UTF-8, on one connection
			// before the container starts.
			RunScript.execute(con, in);
		}
		// The config path has to be set before init, and init before getContainer.
		SingletonS2ContainerFactory.setConfigPath("master.dicon");
		SingletonS2ContainerFactory.init();
		container = SingletonS2ContainerFactory.getContainer();
	}

	/** seed currency read by the dated lookup; master lookup logic by component name */
	@Test
	public void lookups() {
		// Dated lookup for company 001 and currency USD as of the current time; the seed row is
		// expected to give 2 decimal places.
		CUR_MST usd = ((CUR_MSTDao) container.getComponent(CUR_MSTDao.class)).searchCurMstInfo("001", "USD", new Date());
		assertEquals(2, usd.getDEC_KETA());
		Map<String, String> keys = new HashMap<String, String>();
		keys.put("kaiCode", "001");
		keys.put("depCode", "D1");
		// The department logic found by its component name returns null for these keys, so no seed
		// row matches company 001 and department D1.
		assertEquals(null, ((CommonLogic) container.getComponent("DepartmentLogic")).findOne(keys));
	}

	/** employee payment slip: listed while unsettled, taken out of the list by the acceptance update */
	@Test
	public void apSlipSearchAndAcceptance() {
		// The header starts unsettled (settlement class 0) with update count 1, which the later
		// search and update depend on.
		AP_SWK_HDR hdr = new AP_SWK_HDR();
		hdr.setKAI_CODE("001");
		hdr.setSWK_DEN_NO("S0001");
		hdr.setSWK_DEN_DATE(new GregorianCalendar(2026, Calendar.JANUARY, 15).getTime());
		hdr.setSWK_EMP_CODE("E1");
		hdr.setSWK_CUR_CODE("USD");
		hdr.setSWK_KESAI_KBN(0);
		hdr.setSWK_UPD_CNT(1);
		AP_SWK_HDRDao hdrDao = (AP_SWK_HDRDao) container.getComponent(AP_SWK_HDRDao.class);
		hdrDao.insert(hdr);
		SWK_DTL dtl = new SWK_DTL();
		dtl.setKAI_CODE("001");
		dtl.setSWK_DEN_NO("S0001");
		dtl.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
		dtl.setSWK_GYO_NO(1);
		dtl.setSWK_KIN(new BigDecimal("12.50"));
		((SWK_DTLDao) container.getComponent(SWK_DTLDao.class)).insert(dtl);

		ApSlipUnitDao dao = (ApSlipUnitDao) container.getComponent(ApSlipUnitDao.class);
		ApSlipParameter param = new ApSlipParameter();
		param.setKaiCode("001");
		param.setEmpCode("E1");
		// A one-element int array holds a single 0, so the search asks only for settlement class
		// 0.
		param.setKesaiKbn(new int[1]);
		param.setOrderBy("SWK_SIHA_DATE,DEN_NO");
		List<ApSlipUnit> list = dao.getApHdr(param);
		assertEquals(1, list.size());
		// The header currency's decimal places come back as the string "2", taken from the USD
		// row.
		assertEquals("2", list.get(0).getHDR_CUR_DEC_KETA());
		List<ApSlipUnit> slip = dao.getApSlip(param);
		// BigDecimal.equals also compares scale, so the read amount is set to scale 2 before it is
		// compared with 12.50.
		assertEquals(new BigDecimal("12.50"), slip.get(0).getSWK_KIN().setScale(2));

		AP_SWK_HDR upd = new AP_SWK_HDR();
		upd.setKAI_CODE("001");
		upd.setSWK_DEN_NO("S0001");
		upd.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
		upd.setSWK_UPD_CNT(2);
		upd.setSWK_KESAI_KBN(1);
		upd.setSWK_UTK_NO("U1");
		// The update sets settlement class 1 and acceptance number U1 and must touch exactly one
		// row; after it the class-0 search is empty, and dropping the class filter and searching
		// by U1 finds the slip again.
		assertEquals(1, hdrDao.updateSwkHdrAcceptClos(upd));
		assertTrue(dao.getApHdr(param).isEmpty());
		param.setKesaiKbn(null);
		param.setUtkNo("U1");
		assertEquals(1, dao.getApHdr(param).size());
	}

	/** a payable row sent as text by the payment date screen is read back whole */
	@Test
	public void apZanRecord() throws Exception {
		AP_ZAN zan = new AP_ZAN();
		zan.setZAN_DEN_NO("S0001");
		zan.setZAN_GYO_NO(3);
		zan.setZAN_KIN(new BigDecimal("1000.5"));
		zan.setZAN_HORYU_KBN(1);
		zan.setZAN_SIHA_DATE(new GregorianCalendar(2026, Calendar.JANUARY, 31).getTime());
		List<String> text = new ArrayList<String>();
		// The cast needs every element of toObjectArray to be a String, so this test also checks
		// that the text form holds only strings.
		for (Object o : zan.toObjectArray()) {
			text.add((String) o);
		}
		AP_ZAN back = new AP_ZAN();
		back.reflectFromArray(text);
		assertEquals("S0001", back.getZAN_DEN_NO());
		assertEquals(3, back.getZAN_GYO_NO());
		assertEquals(new BigDecimal("1000.5"), back.getZAN_KIN());
		assertEquals(1, back.getZAN_HORYU_KBN());
		// The payment date is compared with Date.equals, so the text form must keep the time down
		// to the millisecond.
		assertEquals(zan.getZAN_SIHA_DATE(), back.getZAN_SIHA_DATE());
		assertNotNull(back.toObjectArray());
	}
}
