/*
 * Sends messages to log4j loggers looked up by name on each call, and appends timestamped lines to
 * a text file under the game directory. The file and its parent folders are created on first use.
 * The log methods and write work independently, except that write logs one debug message when it
 * creates the file.
 */
package fr.valdatia.tetranovamythicmobs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.message.StringFormatterMessageFactory;

public class SuperLog {
    public static void info(String name, String message) {
        LogManager.getLogger(name).info(message);
    }

    public static void debug(String name, String message) {
        LogManager.getLogger(name).debug(message);
    }

    public static void warn(String name, String message) {
        LogManager.getLogger(name).warn(message);
    }

    public static void error(String name, String message) {
        LogManager.getLogger(name).error(message);
    }

    public static void fatal(String name, String message) {
        // Unlike the other levels, fatal asks for a logger that uses String.format-style message
        // formatting.
        LogManager.getLogger(name, new StringFormatterMessageFactory()).fatal(message);
    }
    /**
     * With inline true, the entry gets a day/month prefix and a line break. With false, it gets
     * only the time and no break, so consecutive entries run together.
     */
    public static void write(String text, Boolean inline, String path, String fileName)
    {
        
        // path is glued straight onto the game directory string, so it needs its own leading
        // separator, e.g. "/logs".
        File file = new File(FMLPaths.GAMEDIR.get().toString()+path, File.separator+fileName);
        if(!file.exists())
        {
        SuperLog.debug("TetraNova/MythicMobs", "Creating log file..");
        try
        {
            file.getParentFile().mkdirs();
            // Creation failures are only printed, and the write below is still attempted.
            file.createNewFile();
        } 
        catch (IOException exception)
        {
            exception.printStackTrace();
        }
        }
        LocalTime currentTime = LocalTime.now();
        LocalDate currentDate = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");
        String formattedTime = currentTime.format(formatter);
        if(inline) {
            try (FileWriter filewriter = new FileWriter(file, true); BufferedWriter filebw = new BufferedWriter(filewriter))
            {
                // getMonth() yields the enum name, giving e.g. "[5/MARCH 14:03:09] text".
                filebw.write("["+currentDate.getDayOfMonth()+"/"+ currentDate.getMonth()+" "+formattedTime+"] "+text);
                filebw.newLine();
            } 
            catch (IOException exception)
            {
                 exception.printStackTrace(); 
            }
        }
        else
        {
            try (FileWriter filewriter = new FileWriter(file, true); BufferedWriter filebw = new BufferedWriter(filewriter))
            {
                filebw.write("["+formattedTime+"] "+text);
            } 
            catch (IOException exception)
            {
                 exception.printStackTrace(); 
            }
        }
    }
}
