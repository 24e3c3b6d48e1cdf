package jp.co.zaltefen.trans.common.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import jp.co.zaltefen.trans.common.client.TWire;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.logic.system.UserManager;

import org.seasar.extension.tx.RequestTransaction;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * サーブレットの基底クラス. 要求ごとにトランザクションを始め、doMethodPost(ファイル付きなら
 * doMethodPostMultipart)を呼び、handledException が例外を処理しなければ(エラーIDだけを返すときも)コミットする.
 * ロジックの呼び出しを例外が抜けたときは、その呼び出しが書いたものがロールバックされる(コンテナの required トランザクション).
 * 結果は dispatchXxx で返す.
 */
public abstract class TServletBase extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/** 応答を入れておく要求の属性名 */
	private static final String REPLY = TServletBase.class.getName() + ".reply";

	/** 受け取ったオブジェクトを入れておく要求の属性名 */
	private static final String OBJECTS = TServletBase.class.getName() + ".objects";

	/** 処理した例外を入れておく要求の属性名(あればロールバックする) */
	private static final String FAILURE = TServletBase.class.getName() + ".failure";

	/** ユーザ情報を入れておく要求の属性名 */
	private static final String USER_INFO = TServletBase.class.getName() + ".userInfo";

	/** 処理中の要求 */
	private static final ThreadLocal<HttpServletRequest> CURRENT_REQUEST = new ThreadLocal<HttpServletRequest>();

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		req.setCharacterEncoding("UTF-8");
		RequestTransaction.begin();
		try {
			CURRENT_REQUEST.set(req);
			String type = req.getContentType();
			if (type != null && type.startsWith("multipart/")) {
				doMethodPostMultipart(req, resp);
			} else {
				doMethodPost(req, resp);
			}
			if (req.getAttribute(FAILURE) == null) {
				RequestTransaction.commit();
			} else {
				RequestTransaction.rollback();
			}
		} catch (Exception e) {
			RequestTransaction.rollback();
			handledException(e, req, resp);
		} finally {
			CURRENT_REQUEST.remove();
			RequestTransaction.end();
		}
		resp.setContentType("application/octet-stream");
		try (OutputStream out = resp.getOutputStream()) {
			TWire.write(out, reply(req));
		}
	}

	/**
	 * 要求を処理する.
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @throws ServletException 処理の失敗
	 */
	protected abstract void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException;

	/**
	 * @return このサーブレットのロジックのコンポーネント名(ロジックを名前で取るサーブレットが返す)
	 */
	protected String getLogicClassName() {
		return null;
	}

	/**
	 * ファイル付きの要求を処理する.
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @throws ServletException 処理の失敗
	 */
	protected void doMethodPostMultipart(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		doMethodPost(req, resp);
	}

	/**
	 * @return 処理中の要求のユーザ情報(要求の外では null)
	 */
	public static TUserInfo getCurrentUserInfo() {
		HttpServletRequest req = CURRENT_REQUEST.get();
		return req == null ? null : userInfo(req);
	}

	private static TWire.Reply reply(HttpServletRequest req) {
		TWire.Reply r = (TWire.Reply) req.getAttribute(REPLY);
		if (r == null) {
			r = new TWire.Reply();
			req.setAttribute(REPLY, r);
		}
		return r;
	}

	// ---------------------------------------------------------------- 受け取り

	/**
	 * @param req 要求
	 * @return ユーザ情報(要求の会社・ユーザ・言語・プログラムとマスタから)
	 */
	protected TUserInfo refTServerUserInfo(HttpServletRequest req) {
		return userInfo(req);
	}

	private static TUserInfo userInfo(HttpServletRequest req) {
		TUserInfo info = (TUserInfo) req.getAttribute(USER_INFO);
		if (info == null) {
			UserManager manager = (UserManager) SingletonS2ContainerFactory.getContainer().getComponent(
				UserManager.class);
			manager.setCompanyCode(req.getParameter(TWire.COMPANY));
			manager.setUserCode(req.getParameter(TWire.USER));
			info = manager.makeUserInfo();
			info.setUserLanguage(req.getParameter(TWire.LANGUAGE));
			info.setProgramCode(req.getParameter(TWire.PROGRAM));
			req.setAttribute(USER_INFO, info);
		}
		return info;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> objects(HttpServletRequest req) throws IOException {
		Map<String, Object> objects = (Map<String, Object>) req.getAttribute(OBJECTS);
		if (objects == null) {
			String text = req.getParameter(TWire.OBJECTS);
			objects = text == null ? new HashMap<String, Object>() : (Map<String, Object>) TWire.decode(text);
			req.setAttribute(OBJECTS, objects);
		}
		return objects;
	}

	/**
	 * @param <T> オブジェクトの型
	 * @param req 要求
	 * @return 名前を付けずに送られたオブジェクト(なければ一覧)
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getObjectParameter(HttpServletRequest req) {
		Object obj = getObjectParameter(req, "object");
		return (T) (obj != null ? obj : getObjectParameter(req, "list"));
	}

	/**
	 * @param req 要求
	 * @param name 名前
	 * @return 送られたオブジェクト
	 */
	protected Object getObjectParameter(HttpServletRequest req, String name) {
		try {
			return objects(req).get(name);
		} catch (IOException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @param <T> DTO の型
	 * @param req 要求
	 * @param cls DTO のクラス
	 * @return 送られた DTO
	 */
	protected <T> T getDtoParameter(HttpServletRequest req, Class<T> cls) {
		return cls.cast(getObjectParameter(req));
	}

	/**
	 * @param <T> DTO の型
	 * @param req 要求
	 * @param cls DTO のクラス
	 * @param name 名前
	 * @return 送られた DTO
	 */
	protected <T> T getDtoParameter(HttpServletRequest req, Class<T> cls, String name) {
		return cls.cast(getObjectParameter(req, name));
	}

	/**
	 * @param <T> DTO の型
	 * @param req 要求
	 * @param cls DTO のクラス
	 * @return 送られた DTO の一覧
	 */
	@SuppressWarnings("unchecked")
	protected <T> List<T> getDtoListParameter(HttpServletRequest req, Class<? extends T> cls) {
		return (List<T>) getListParameter(req);
	}

	/**
	 * @param <T> DTO の型
	 * @param req 要求
	 * @param cls DTO のクラス
	 * @param name 名前
	 * @return 送られた DTO の一覧
	 */
	@SuppressWarnings("unchecked")
	protected <T> List<T> getDtoListParameter(HttpServletRequest req, Class<? extends T> cls, String name) {
		return (List<T>) getObjectParameter(req, name);
	}

	/**
	 * @param req 要求
	 * @return 名前を付けずに送られた一覧(なければオブジェクト)
	 */
	@SuppressWarnings("rawtypes")
	protected List getListParameter(HttpServletRequest req) {
		Object list = getObjectParameter(req, "list");
		return (List) (list != null ? list : getObjectParameter(req, "object"));
	}

	/**
	 * @param req ファイル付きの要求
	 * @param name 名前
	 * @return 送られた値
	 */
	protected String getUploadParameter(HttpServletRequest req, String name) {
		return req.getParameter(name);
	}

	/**
	 * @param req ファイル付きの要求
	 * @return 送られた(最初の)ファイル. 一時ファイルに置いたもの
	 * @throws IOException 読み込みの失敗
	 */
	protected File getUploadFile(HttpServletRequest req) throws IOException {
		List<File> files = getUploadFiles(req);
		return files.isEmpty() ? null : files.get(0);
	}

	/**
	 * @param req ファイル付きの要求
	 * @return 送られた(最初の)ファイルの名前
	 * @throws IOException 読み込みの失敗
	 */
	protected String getUploadFileName(HttpServletRequest req) throws IOException {
		List<String> names = getUploadFileNames(req);
		return names.isEmpty() ? null : names.get(0);
	}

	/**
	 * @param req ファイル付きの要求
	 * @return 送られたファイル(一時ファイルに置いたもの)
	 * @throws IOException 読み込みの失敗
	 */
	protected List<File> getUploadFiles(HttpServletRequest req) throws IOException {
		List<File> files = new ArrayList<File>();
		for (Part part : fileParts(req)) {
			File file = File.createTempFile("upload", null);
			file.deleteOnExit();
			try (InputStream in = part.getInputStream()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			files.add(file);
		}
		return files;
	}

	/**
	 * @param req ファイル付きの要求
	 * @return 送られたファイルの名前
	 * @throws IOException 読み込みの失敗
	 */
	protected List<String> getUploadFileNames(HttpServletRequest req) throws IOException {
		List<String> names = new ArrayList<String>();
		for (Part part : fileParts(req)) {
			names.add(part.getSubmittedFileName());
		}
		return names;
	}

	private static List<Part> fileParts(HttpServletRequest req) throws IOException {
		List<Part> parts = new ArrayList<Part>();
		try {
			for (Part part : req.getParts()) {
				if (TWire.FILE.equals(part.getName())) {
					parts.add(part);
				}
			}
		} catch (ServletException e) {
			throw new IOException(e);
		}
		return parts;
	}

	// ---------------------------------------------------------------- 結果

	/**
	 * 処理の成功を返す.
	 *
	 * @param req 要求
	 * @param resp 応答
	 */
	protected void dispatchResultSuccess(HttpServletRequest req, HttpServletResponse resp) {
		reply(req);
	}

	/**
	 * 結果の値をひとつ返す(クライアントの getResult, getResultValue).
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param key 名前
	 * @param value 値
	 */
	protected void dispatchResult(HttpServletRequest req, HttpServletResponse resp, String key, Object value) {
		TWire.Reply r = reply(req);
		if (r.values == null) {
			r.values = new LinkedHashMap<String, Object>();
		}
		r.values.put(key, TWire.text(value));
	}

	/**
	 * 真偽値を返す(クライアントの getResultBoolean).
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param value 値
	 */
	protected void dispatchResult(HttpServletRequest req, HttpServletResponse resp, boolean value) {
		dispatchResultObject(req, resp, Boolean.valueOf(value));
	}

	/**
	 * 結果の値を返す(クライアントの getResult). 値は文字列にする.
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param map 名前と値
	 */
	protected void dispatchResultMap(HttpServletRequest req, HttpServletResponse resp, Map<String, ?> map) {
		for (Map.Entry<String, ?> e : map.entrySet()) {
			dispatchResult(req, resp, e.getKey(), e.getValue());
		}
	}

	/**
	 * 一覧を返す(クライアントの getResultList).
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param list 一覧
	 */
	protected void dispatchResultList(HttpServletRequest req, HttpServletResponse resp, List<?> list) {
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 一覧を返す(クライアントの getResultList). 各行は値の並び(toObjectArray)にして、値は文字列にする.
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param list 一覧
	 */
	protected void dispatchResultListObject(HttpServletRequest req, HttpServletResponse resp, List<?> list) {
		List<Object> rows = new ArrayList<Object>();
		for (Object row : list) {
			if (row instanceof TInterfaceHasToObjectArray) {
				row = ((TInterfaceHasToObjectArray) row).toObjectArray();
			} else if (row != null && !(row instanceof List)) {
				try {
					row = row.getClass().getMethod("toObjectArray").invoke(row);
				} catch (NoSuchMethodException e) {
					// 値の並びにできない行はそのまま返す
				} catch (ReflectiveOperationException e) {
					throw new TRuntimeException(e);
				}
			}
			rows.add(TWire.text(row));
		}
		dispatchResultObject(req, resp, rows);
	}

	/**
	 * オブジェクトを返す(クライアントの getResultObject).
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param obj オブジェクト
	 */
	protected void dispatchResultObject(HttpServletRequest req, HttpServletResponse resp, Object obj) {
		reply(req).object = obj;
	}

	/**
	 * DTO を返す(クライアントの getResultDto).
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param dto DTO
	 */
	protected void dispatchResultDto(HttpServletRequest req, HttpServletResponse resp, Object dto) {
		dispatchResultObject(req, resp, dto);
	}

	/**
	 * DTO の一覧を返す(クライアントの getResultDtoList).
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param list DTO の一覧
	 */
	protected void dispatchResultDtoList(HttpServletRequest req, HttpServletResponse resp, List<?> list) {
		dispatchResultObject(req, resp, list);
	}

	/**
	 * ファイルを返す.
	 *
	 * @param req 要求
	 * @param fileName ファイル名
	 * @param bytes 中身
	 */
	private void dispatchFile(HttpServletRequest req, String fileName, byte[] bytes) {
		TWire.Reply r = reply(req);
		r.fileName = fileName;
		r.file = bytes;
	}

	/**
	 * PDF を返す.
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param name 名前(拡張子なし)
	 * @param bytes 中身
	 */
	protected void dispatchPDF(HttpServletRequest req, HttpServletResponse resp, String name, byte[] bytes) {
		dispatchFile(req, name + ".pdf", bytes);
	}

	/**
	 * Excel を返す.
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param name 名前(拡張子なし)
	 * @param bytes 中身
	 */
	protected void dispatchExcel(HttpServletRequest req, HttpServletResponse resp, String name, byte[] bytes) {
		dispatchFile(req, name + ".xls", bytes);
	}

	/**
	 * CSV を返す.
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param name 名前(拡張子なし)
	 * @param bytes 中身
	 */
	protected void dispatchCSV(HttpServletRequest req, HttpServletResponse resp, String name, byte[] bytes) {
		dispatchFile(req, name + ".csv", bytes);
	}

	/**
	 * テキストファイルを返す.
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param fileName ファイル名
	 * @param text 中身
	 * @param charset 文字コード
	 */
	protected void dispatchTextPlain(HttpServletRequest req, HttpServletResponse resp, String fileName, String text,
		String charset) {
		dispatchFile(req, fileName, text.getBytes(Charset.forName(charset)));
	}

	// ---------------------------------------------------------------- エラー

	/**
	 * エラーを返す(クライアントの request が false になる). それまでに書いたものはコミットする(例外が抜けたロジックの呼び出しの分は除く. 例外の handledException はロールバックする).
	 *
	 * @param req 要求
	 * @param resp 応答
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	protected void dispatchError(HttpServletRequest req, HttpServletResponse resp, String messageID, Object... args) {
		TWire.Reply r = new TWire.Reply();
		r.errorID = messageID;
		r.errorArgs = args == null ? new Object[0] : args;
		req.setAttribute(REPLY, r);
	}

	/**
	 * @param req 要求
	 * @param resp 応答
	 * @param e 例外
	 */
	protected void dispatchError(HttpServletRequest req, HttpServletResponse resp, Exception e) {
		handledException(e, req, resp);
	}

	/**
	 * 例外をエラーとして返し、要求のトランザクションをロールバックさせる. 業務例外はそのメッセージIDと引数を、それ以外は例外の内容を返す.
	 *
	 * @param e 例外
	 * @param req 要求
	 * @param resp 応答
	 */
	protected void handledException(Exception e, HttpServletRequest req, HttpServletResponse resp) {
		req.setAttribute(FAILURE, e);
		Throwable t = e;
		while (!(t instanceof TException || t instanceof TRuntimeException) && t.getCause() != null) {
			t = t.getCause();
		}
		if (t instanceof TException && ((TException) t).getMessageID() != null) {
			dispatchError(req, resp, ((TException) t).getMessageID(), ((TException) t).getMessageArgs());
		} else if (t instanceof TRuntimeException && ((TRuntimeException) t).getMessageID() != null) {
			dispatchError(req, resp, ((TRuntimeException) t).getMessageID(), ((TRuntimeException) t).getMessageArgs());
		} else {
			log(getClass().getName(), e);
			dispatchError(req, resp, String.valueOf(e));
		}
	}

	// ---------------------------------------------------------------- 文言

	/**
	 * @param req 要求
	 * @param wordID 文言ID
	 * @return ユーザの言語の文言
	 */
	protected String getWord(HttpServletRequest req, String wordID) {
		return MessageUtil.getWord(req.getParameter(TWire.LANGUAGE), wordID);
	}

	/**
	 * @param lang 言語コード
	 * @param wordID 文言ID
	 * @return 文言
	 */
	protected String getWord(String lang, String wordID) {
		return MessageUtil.getWord(lang, wordID);
	}

	/**
	 * @param req 要求
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 * @return ユーザの言語のメッセージ
	 */
	protected String getMessage(HttpServletRequest req, String messageID, Object... args) {
		return MessageUtil.convertMessage(req.getParameter(TWire.LANGUAGE), messageID, args);
	}
}
