SELECT * FROM PC_CFL_MST
WHERE KAI_CODE = /*kaiCode*/'00'
/*IF cflCode != null && cflCode != ""*/AND CFL_CODE LIKE /*cflCode*/'0'/*END*/
/*IF cflNameS != null && cflNameS != ""*/AND CFL_NAME_S LIKE /*cflNameS*/'0'/*END*/
/*IF cflNameK != null && cflNameK != ""*/AND CFL_NAME_K LIKE /*cflNameK*/'0'/*END*/
/*IF beginCode != null && beginCode != ""*/AND CFL_CODE >= /*beginCode*/'0'/*END*/
/*IF endCode != null && endCode != ""*/AND CFL_CODE <= /*endCode*/'0'/*END*/
/*IF sumKbn != null && sumKbn != ""*/AND SUM_KBN = /*sumKbn*/'0'/*END*/
ORDER BY CFL_CODE
