SELECT MKT_CODE, MKT_NAME FROM AP_MKT_MST
/*BEGIN*/WHERE
/*IF mktCodeBegin != null && mktCodeBegin != ""*/MKT_CODE >= /*mktCodeBegin*/'0'/*END*/
/*IF mktCodeEnd != null && mktCodeEnd != ""*/AND MKT_CODE <= /*mktCodeEnd*/'9'/*END*/
/*END*/
ORDER BY MKT_CODE
