UPDATE SIM_CTL SET NENDO = /*nendo*/2026, SIM_STR_DATE = /*simStrDate*/'2026-04-01', SIM_END_DATE = /*simEndDate*/'2027-03-31',
	SIM_MON = /*simMon*/1, KSN_KBN = /*ksnKbn*/0
WHERE KAI_CODE = /*kaiCode*/'001'
