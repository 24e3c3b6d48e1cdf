SELECT * FROM SWK_DTL
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF denDateFrom != null*/AND SWK_DEN_DATE >= /*denDateFrom*/SYSDATE/*END*/
/*IF denDateTo != null*/AND SWK_DEN_DATE <= /*denDateTo*/SYSDATE/*END*/
/*IF denNoFrom != null && denNoFrom.length() > 0*/AND SWK_DEN_NO >= /*denNoFrom*/'0'/*END*/
/*IF denNoTo != null && denNoTo.length() > 0*/AND SWK_DEN_NO <= /*denNoTo*/'0'/*END*/
ORDER BY SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN
