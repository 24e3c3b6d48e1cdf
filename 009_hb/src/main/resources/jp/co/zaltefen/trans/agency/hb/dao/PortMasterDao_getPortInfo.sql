SELECT p.PORT_CODE, p.PORT_NAME, p.PORT_NAMES, p.PORT_READING, p.PORT_COVER_OFFICE_CODE OFFICE_CODE,
	o.OFFICE_NAMES, p.STR_DATE, p.END_DATE
FROM HB_PORT_MST p
LEFT JOIN HB_OFFICE_MST o ON o.KAI_CODE = p.KAI_CODE AND o.OFFICE_CODE = p.PORT_COVER_OFFICE_CODE
WHERE p.KAI_CODE = /*kai_code*/'001'
/*IF port_code_from != null && port_code_from != ""*/AND p.PORT_CODE >= /*port_code_from*/'P1'/*END*/
/*IF port_code_to != null && port_code_to != ""*/AND p.PORT_CODE <= /*port_code_to*/'P9'/*END*/
ORDER BY p.PORT_CODE
