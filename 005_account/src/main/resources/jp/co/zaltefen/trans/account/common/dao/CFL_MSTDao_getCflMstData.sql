SELECT * FROM CFL_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF cflCode != null && cflCode != ""*/AND CFL_CODE LIKE /*cflCode*/'a' || '%'/*END*/
/*IF cflName != null && cflName != ""*/AND CFL_NAME_S LIKE '%' || /*cflName*/'a' || '%'/*END*/
/*IF cflName_K != null && cflName_K != ""*/AND CFL_NAME_K LIKE '%' || /*cflName_K*/'a' || '%'/*END*/
/*IF sumKbn != null && sumKbn != ""*/AND SUM_KBN = /*sumKbn*/'0'/*END*/
/*IF startCode != null && startCode != ""*/AND CFL_CODE >= /*startCode*/'0001'/*END*/
/*IF endCode != null && endCode != ""*/AND CFL_CODE <= /*endCode*/'9999'/*END*/
ORDER BY CFL_CODE
