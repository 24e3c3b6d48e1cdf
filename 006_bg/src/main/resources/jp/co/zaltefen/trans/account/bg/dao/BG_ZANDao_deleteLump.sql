DELETE FROM BG_ZAN
WHERE KAI_CODE = /*CompanyCode*/'001' AND NENDO = /*strYear*/'2026' AND BG_SYU_CODE = /*bgSyuCode*/'B1'
