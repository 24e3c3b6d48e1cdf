SELECT * FROM CFL_MST
WHERE KAI_CODE = /*param.kaiCode*/'001'
/*IF param.cflCode != null && param.cflCode != ""*/AND CFL_CODE = /*param.cflCode*/'0001'/*END*/
/*IF param.sumKbn != null && param.sumKbn != ""*/AND SUM_KBN = /*param.sumKbn*/'0'/*END*/
ORDER BY CFL_CODE
