package jp.co.zaltefen.trans2.model.security;



/**
 * TExclusive
 */
public interface TExclusive  {
}
