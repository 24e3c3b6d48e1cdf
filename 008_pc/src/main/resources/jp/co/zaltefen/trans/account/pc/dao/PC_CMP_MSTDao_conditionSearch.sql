SELECT KAI_CODE, KAI_NAME FROM ENV_MST
/*BEGIN*/WHERE
/*IF kaiCode != null && kaiCode != ""*/AND KAI_CODE LIKE /*kaiCode*/'0'/*END*/
/*IF kaiName != null && kaiName != ""*/AND KAI_NAME LIKE /*kaiName*/'0'/*END*/
/*END*/
ORDER BY KAI_CODE
