/*
 * Starts the server with the common dicon and calls the test servlet from TAppletClientBase. It
 * covers three paths: rows built from a sent list, an object echoed back, and a business error
 * carrying its argument. The client finds the server through the trans.server.url system property
 * set here.
 */
package jp.co.zaltefen.trans.common.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * サーバを起動し、クライアントの request でサーブレットを呼んで結果とエラーを受け取る.
 */
public class TServletBaseTest {

	private static Server server;

	@BeforeClass
	public static void start() throws Exception {
		SingletonS2ContainerFactory.setConfigPath("000_common.dicon");
		// Port 0 lets the server pick a free port, and getPort reads the real port back to build
		// the URL.
		server = TServerMain.start(0);
		System.setProperty("trans.server.url", "http://127.0.0.1:" + TServerMain.getPort(server) + "/");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void requestReturnsRowsAsText() throws Exception {
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("code", "A1");
		client.addSendList(TServletBaseTestServlet.values());
		assertTrue(client.request("TServletBaseTestServlet"));
		List<?> rows = client.getResultList();
		// The Date and BigDecimal come back as text: the date in slash form, and 1E+3 written out
		// as plain 1000.
		assertEquals(Arrays.asList("A1", "2024/04/01"), rows.get(0));
		assertEquals(Arrays.asList("A1", "1000"), rows.get(1));
	}

	@Test
	public void objectsWithoutSerializableTravelBothWays() throws Exception {
		TServletBaseTestServlet.Dto dto = new TServletBaseTestServlet.Dto();
		dto.code = "A1";
		dto.values = TServletBaseTestServlet.values();
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("flag", "echo");
		client.addSendObject(dto);
		assertTrue(client.request("TServletBaseTestServlet"));
		TServletBaseTestServlet.Dto back = client.getResultDto(TServletBaseTestServlet.Dto.class);
		assertEquals("A1", back.code);
		// Dto is not Serializable, yet the object survives the round trip and its list compares
		// equal.
		assertEquals(dto.values, back.values);
	}

	@Test
	public void requestReturnsErrorWithArguments() throws Exception {
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("flag", "error");
		client.addSendValues("code", "A1");
		assertFalse(client.request("TServletBaseTestServlet"));
		assertEquals("W00100", client.getErrorCode());
		// The error message is the code followed by its arguments in brackets.
		assertEquals("W00100 [A1]", client.getErrorMessage());
	}
}
