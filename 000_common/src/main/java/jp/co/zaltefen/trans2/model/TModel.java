/*
 * The base class for server-side models. It takes the current user from the request being handled
 * through TServletBase, and derives the company code, user code, program code and language from
 * that user. Components are fetched from the singleton container, and words and messages are
 * translated into the user's language. getCompany runs a fresh lookup on each call, with no
 * caching here.
 */
package jp.co.zaltefen.trans2.model;

import java.util.Date;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;

/**
 * trans2 のサーバ側モデル(マネージャ・DAO)の基底クラス. 要求したユーザの情報は処理中の要求から取る.
 */
public class TModel {

	/** 要求したユーザ */
	protected TUserInfo getUser() {
		TUserInfo user = TServletBase.getCurrentUserInfo();
		// Outside a request there is no current user, so an empty TUserInfo is returned instead of
		// null and the helpers below do not fail on a null user.
		return user == null ? new TUserInfo() : user;
	}

	/**
	 * @return ログイン会社
	 */
	protected Company getCompany() {
		try {
			// Each call fetches the CompanyManager from the container and queries again. A
			// TException is rethrown unchecked.
			return getComponent(CompanyManager.class).get(getCompanyCode());
		} catch (TException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @return ログイン会社コード
	 */
	protected String getCompanyCode() {
		return getUser().getCompanyCode();
	}

	/**
	 * @return ユーザコード
	 */
	protected String getUserCode() {
		return getUser().getUserCode();
	}

	/**
	 * @return プログラムコード
	 */
	protected String getProgramCode() {
		return getUser().getProgramCode();
	}

	/**
	 * @return 現在日時
	 */
	protected Date getNow() {
		return Util.getCurrentDate();
	}

	/**
	 * @param <T> 型
	 * @param type コンポーネントの型
	 * @return コンテナのコンポーネント
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getComponent(Class<T> type) {
		// The cast is unchecked, so the container's component for the type must match it. The
		// singleton container must already be set up.
		return (T) SingletonS2ContainerFactory.getContainer().getComponent(type);
	}

	/**
	 * @param wordID 文言ID
	 * @return ユーザの言語の文言
	 */
	protected String getWord(String wordID) {
		return MessageUtil.getWord(getUser().getUserLanguage(), wordID);
	}

	/**
	 * @param messageID メッセージID
	 * @return ユーザの言語のメッセージ
	 */
	protected String getMessage(String messageID) {
		return MessageUtil.convertMessage(getUser().getUserLanguage(), messageID);
	}

	/**
	 * @param messageID メッセージID
	 * @param args 引数
	 * @return ユーザの言語のメッセージ
	 */
	protected String getMessage(String messageID, Object[] args) {
		return MessageUtil.convertMessage(getUser().getUserLanguage(), messageID, args);
	}
}
