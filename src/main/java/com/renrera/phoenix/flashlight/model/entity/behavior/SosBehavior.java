/*
 * Flashes a message in Morse code; only S, O and space are mapped. setMessage turns the text into
 * a list of sequences, each word followed by a seven-unit gap. start posts a runnable that takes
 * the next symbol from nextMorseChar, turns listeners on for a dot or dash with its duration or
 * off for a gap, and reposts itself after that symbol's duration. stop cancels the runnable but
 * keeps both indices, so a later start resumes mid-message.
 */
package com.renrera.phoenix.flashlight.model.entity.behavior;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import light.BehaviorListener;

public class SosBehavior extends BaseBehavior {

  //region Constants

  private enum MorseChar {
    /**
     * One unit is 200 ms: a dash lasts three units (600 ms) and the gap between symbols lasts one
     * unit.
     */
    DOT(200), DASH(DOT.getDuration() * 3), OFF_DOT(DOT.getDuration());

    /**
     * Three off units separate letters and seven separate words.
     */
    public static final MorseChar[] SHORT_GAP = {OFF_DOT, OFF_DOT, OFF_DOT};
    public static final MorseChar[] MEDIUM_GAP = {OFF_DOT, OFF_DOT, OFF_DOT, OFF_DOT, OFF_DOT, OFF_DOT, OFF_DOT};

    private final int mDuration;

    MorseChar(final int duration) {
      mDuration = duration;
    }

    public int getDuration() {
      return mDuration;
    }

  }

  private enum MorseLetter {
    S('S', new MorseChar[]{MorseChar.DOT, MorseChar.OFF_DOT, MorseChar.DOT, MorseChar.OFF_DOT, MorseChar.DOT}),
    O('O', new MorseChar[]{MorseChar.DASH, MorseChar.OFF_DOT, MorseChar.DASH, MorseChar.OFF_DOT, MorseChar.DASH}),
    SPACE(' ', MorseChar.MEDIUM_GAP);

    private final Character mCharacter;
    private final MorseChar[] mCodification;

    MorseLetter(final Character character, final MorseChar[] codification) {
      mCharacter = character;
      mCodification = codification;
    }

    public static MorseLetter getByCharacter(final char c) {
      for (MorseLetter letter : MorseLetter.values()) {
        // The input is uppercased before matching, so 's' and 'S' both give S; any other character
        // throws.
        if (letter.mCharacter.equals(Character.toUpperCase(c))) {
          return letter;
        }
      }
      throw new RuntimeException("Morse character not mapped");
    }

    public MorseChar[] getCodification() {
      return mCodification;
    }
  }

  //endregion

  private int charIndex;

  private final Handler handler;

  private List<List<MorseChar>> morseSequences;

  private int sequenceIndex;

  public SosBehavior(final String message) {
    morseSequences = new ArrayList<>();
    sequenceIndex = 0;
    // Starts at -1 so the first increment in nextMorseChar lands on index 0.
    charIndex = -1;
    handler = new Handler();
    setMessage(message);
  }

  private MorseChar nextMorseChar() {
    charIndex++;

    // When a sequence ends, playback moves to the next one and wraps to the first after the last.
    // Empty sequences, as an empty message produces, are skipped, also after the wrap.
    while (charIndex >= morseSequences.get(sequenceIndex).size()) {
      charIndex = 0;
      sequenceIndex++;

      if (sequenceIndex >= morseSequences.size()) {
        sequenceIndex = 0;
      }
    }

    return morseSequences.get(sequenceIndex).get(charIndex);
  }

  @Override
  public void start() {
    handler.post(morseRunnable);
  }

  @Override
  public void stop() {
    handler.removeCallbacksAndMessages(null);
    for (BehaviorListener listener : listeners) {
      listener.onTurnOff(false, false, 0);
    }
  }

  private final Runnable morseRunnable = new Runnable() {

    @Override
    public void run() {
      MorseChar nextChar = nextMorseChar();

      switch (nextChar) {
        case DASH:
          for (BehaviorListener listener: listeners) {
            listener.onTurnOn(false, true, nextChar.getDuration());
          }
          break;
        case DOT:
          for (BehaviorListener listener: listeners) {
            listener.onTurnOn(false, true, nextChar.getDuration());
          }
          break;
        case OFF_DOT:
          for (BehaviorListener listener: listeners) {
            listener.onTurnOff(false,false, 0);
          }
          break;
      }

      // The next symbol starts only after this one's full duration, which sets the rhythm; a dash
      // keeps the light on for 600 ms before the following gap.
      handler.postDelayed(this, nextChar.getDuration());
    }
  };

  //region New methods

  public void setMessage(final String message) {
    // Appends to morseSequences without clearing it, so a second call queues its message after the
    // earlier one. For "SOS" it adds one word sequence of S, short gap, O, short gap, S (21
    // symbols), then the seven-unit gap sequence.
    String formattedMessage = message.trim();
    List<MorseChar> currentWordCodification = new ArrayList<>();

    for (int i = 0; i < formattedMessage.length(); i++) {
      MorseLetter letter = MorseLetter.getByCharacter(formattedMessage.charAt(i));
      switch (letter) {
        case SPACE:
          morseSequences.add(currentWordCodification);
          morseSequences.add(Arrays.asList(MorseLetter.SPACE.getCodification()));
          currentWordCodification = new ArrayList<>();
          break;
        case O:
        case S:
          // Any letter past index 0 gets a short gap first, including the first letter after a
          // space, so such a word begins with that gap.
          if (i > 0) {
            currentWordCodification.addAll(Arrays.asList(MorseChar.SHORT_GAP));
          }
          currentWordCodification.addAll(Arrays.asList(letter.getCodification()));
          break;
      }
    }

    // The last word and a trailing word gap are always appended, so the list is never empty and
    // each repeat of the message is separated by that pause.
    morseSequences.add(currentWordCodification);
    morseSequences.add(Arrays.asList(MorseLetter.SPACE.getCodification()));
  }

  //endregion

}
