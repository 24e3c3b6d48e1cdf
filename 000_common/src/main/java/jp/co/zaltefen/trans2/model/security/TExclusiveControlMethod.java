package jp.co.zaltefen.trans2.model.security;



/**
 * TExclusiveControlMethod
 */
public interface TExclusiveControlMethod  {
}
