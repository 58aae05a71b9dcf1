; Stand-in for the device's bootloader, which is not part of the compiled program: it owns the reset
; and interrupt vectors (the test moves the program's blocks below 0x18 up by 0x7000). It starts
; MAIN with interrupts enabled. On an interrupt it keeps FSR0 and TEMP, which the program's
; interrupt vector uses to queue events, in the top bytes of RAM; counts a millisecond when timer 0
; overflowed (the program runs it with a 1:32 prescaler; reloaded with 100 it overflows every 4992
; cycles, 1 ms at 20 MHz); goes on at the program's interrupt vector, whose address the Bootloader
; table holds; and at InterruptVector.end restores them and returns with the registers the interrupt
; saved.
	ORG 0x0000
	BSF	INTCON,PEIE,0
	BSF	INTCON,GIE,0
	GOTO	MAIN
	ORG 0x0008
	GOTO	Bootloader.interrupt
	ORG 0x7E00
Bootloader.interrupt
	MOVFF	FSR0L,0x7FD
	MOVFF	FSR0H,0x7FE
	MOVFF	TEMP,0x7FF
	BTFSS	INTCON,T0IF,0
	GOTO	vbb.ujExec.interruptVector
	BCF	INTCON,T0IF,0
	MOVLW	.100
	MOVWF	TMR0L,0
	MOVLB	0
	INCF	APT_1MSTIMER_EVENTS,F,1
	GOTO	vbb.ujExec.interruptVector
InterruptVector.end
	MOVFF	0x7FD,FSR0L
	MOVFF	0x7FE,FSR0H
	MOVFF	0x7FF,TEMP
	RETFIE	1
	END
