SELECT MKT_CODE, MKT_NAME FROM AP_MKT_MST
/*BEGIN*/WHERE
/*IF mktCode != null && mktCode != ""*/MKT_CODE LIKE /*mktCode*/'0%'/*END*/
/*IF mktName != null && mktName != ""*/AND MKT_NAME LIKE /*mktName*/'%a%'/*END*/
/*IF mktCodeBegin != null && mktCodeBegin != ""*/AND MKT_CODE >= /*mktCodeBegin*/'0'/*END*/
/*IF mktCodeEnd != null && mktCodeEnd != ""*/AND MKT_CODE <= /*mktCodeEnd*/'9'/*END*/
/*END*/
ORDER BY MKT_CODE
